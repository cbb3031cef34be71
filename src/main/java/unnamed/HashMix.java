package unnamed;

/** BorderStyle's hash step for a float field, the same step as io2's. */
public final class HashMix {
   private HashMix() {
   }

   /** (hash + the float's hash) * multiplier. */
   public static int floatStep(float value, int hash, int multiplier) {
      return io2.a(value, hash, multiplier);
   }
}
