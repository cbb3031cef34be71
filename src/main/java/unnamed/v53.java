package unnamed;

/** Kotlin's precondition failures: error's / check's (i). */
public final class v53 {
   private v53() {
   }

   /** error(message): IllegalStateException with the message. */
   public static void i(Object message) {
      throw new IllegalStateException(String.valueOf(message));
   }
}
