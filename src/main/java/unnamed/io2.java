package unnamed;

/** String-template pieces: a builder holding the given parts in order, for the caller to go on appending. */
public final class io2 {
   private io2() {
   }

   /** A data class's hash step: (acc + the flag's hash) * factor. */
   public static int d(int acc, int factor, boolean v) {
      return HashUtil.combine(acc, factor, v);
   }

   /** A data class's hash step: (hash + the float's hash) * multiplier. */
   public static int a(float value, int hash, int multiplier) {
      return (hash + Float.hashCode(value)) * multiplier;
   }

   /** The error a failed Kotlin check/checkNotNull throws: an IllegalStateException with message. */
   public static IllegalStateException f(String message) {
      return new IllegalStateException(message);
   }

   /** ko1's name for {@link #a}: (hash + the float's hash) * multiplier. */
   public static int hashFloat(float value, int hash, int multiplier) {
      return a(value, hash, multiplier);
   }
}
