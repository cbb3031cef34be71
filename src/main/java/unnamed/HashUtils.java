package unnamed;

/**
 * Static bag of the outlined pieces of data-class hashCode and toString: each hash step adds
 * one field's hash to the running value and multiplies by the factor (31); the string steps
 * append the parts in order.
 */
public final class HashUtils {
   private HashUtils() {
   }

   public static int hashDouble(int v, int acc, int factor) {
      return (acc + v) * factor;
   }

   public static int hashDouble(long v, int acc, int factor) {
      return (acc + Long.hashCode(v)) * factor;
   }

   public static int hashDouble(double v, int acc, int factor) {
      return (acc + Double.hashCode(v)) * factor;
   }

   public static int hashDouble(float v, int acc, int factor) {
      return (acc + Float.hashCode(v)) * factor;
   }

   public static int hashDouble(boolean v, int acc, int factor) {
      return (acc + Boolean.hashCode(v)) * factor;
   }

   public static int hashDouble(Object v, int acc, int factor) {
      return (acc + java.util.Objects.hashCode(v)) * factor;
   }

   public static int addBoolean(int acc, int factor, int v) {
      return (acc + v) * factor;
   }

   public static int addBoolean(int acc, int factor, long v) {
      return (acc + Long.hashCode(v)) * factor;
   }

   public static int addBoolean(int acc, int factor, double v) {
      return (acc + Double.hashCode(v)) * factor;
   }

   public static int addBoolean(int acc, int factor, float v) {
      return (acc + Float.hashCode(v)) * factor;
   }

   public static int addBoolean(int acc, int factor, boolean v) {
      return (acc + Boolean.hashCode(v)) * factor;
   }

   public static int addBoolean(int acc, int factor, Object v) {
      return (acc + java.util.Objects.hashCode(v)) * factor;
   }
}
