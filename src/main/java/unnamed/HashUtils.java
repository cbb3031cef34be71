package unnamed;

/**
 * Static bag of the outlined pieces of data-class hashCode and toString: each hash step adds
 * one field's hash to the running value and multiplies by the factor (31); the string steps
 * append the parts in order.
 */
public final class HashUtils {
   private HashUtils() {
   }

   public static int hashDouble(double v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int addBoolean(int acc, int factor, boolean v) {
      return HashUtil.combine(acc, factor, v);
   }
}
