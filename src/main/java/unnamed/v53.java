package unnamed;

/** Kotlin's precondition failures: require's (c) and error's / check's (i). */
public final class v53 {
   private v53() {
   }

   /** A failed require: IllegalArgumentException with the message. */
   public static void c(Object message) {
      throw new IllegalArgumentException(String.valueOf(message));
   }

   /** error(message): IllegalStateException with the message. */
   public static void i(Object message) {
      throw new IllegalStateException(String.valueOf(message));
   }
}
