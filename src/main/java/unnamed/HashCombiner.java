package unnamed;

/** A data-class hashCode step for a boolean: adds its hash to the running result, then multiplies. */
public final class HashCombiner {
   private HashCombiner() {
   }

   public static int withBoolean(int result, int factor, boolean value) {
      return (result + Boolean.hashCode(value)) * factor;
   }
}
