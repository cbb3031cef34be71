package unnamed;

/** Static bag: the hash steps of generated hashCode methods. */
public final class g21 {
   private g21() {
   }

   /** (acc + value's hash) * multiplier. */
   public static int b(int value, int acc, int multiplier) {
      return (acc + Integer.hashCode(value)) * multiplier;
   }

   public static int c(int acc, int multiplier, long value) {
      return (acc + Long.hashCode(value)) * multiplier;
   }

   public static int e(int acc, int multiplier, Object value) {
      return (acc + value.hashCode()) * multiplier;
   }
}
