package unnamed;

/** String-template pieces: a builder holding the given parts in order, for the caller to go on appending. */
public final class io2 {
   private io2() {
   }

   /** A data class's hash step: (hash + the float's hash) * multiplier. */
   public static int a(float value, int hash, int multiplier) {
      return (hash + Float.hashCode(value)) * multiplier;
   }

   /** VectorIcon's name for {@link #a}: (hash + the float's hash) * multiplier. */
   public static int hashFloat(float value, int hash, int multiplier) {
      return a(value, hash, multiplier);
   }
}
