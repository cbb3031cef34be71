package unnamed;

/** Static bag: the outlined throws of failed checks (each throws; the code after it is never reached). */
public final class CoroutineLog {
   private CoroutineLog() {
   }

   public static void error(String message) {
      illegalState(message);
   }

   public static void illegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void i(String message) {
      illegalState(message);
   }

   public static void warn(String message) {
      illegalState(message);
   }

   public static void fail(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void argumentError(String message) {
      fail(message);
   }

   public static void noSuchElement(String message) {
      throw new java.util.NoSuchElementException(message);
   }
}
