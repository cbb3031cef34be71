package unnamed;

/** Kotlin's error(message): fails with an IllegalStateException carrying the message. */
public final class ErrorAction {
   private ErrorAction() {
   }

   public static Void fail(String message) {
      throw new IllegalStateException(message);
   }
}
