package unnamed;

/**
 * Steps of generated data-class members (hashCode folding, toString appends): each hash step adds
 * the value's hash to the running result and multiplies by the factor.
 */
public final class DataClassUtils {
   private DataClassUtils() {
   }

   public static int hashString(int result, int factor, String value) {
      return (result + value.hashCode()) * factor;
   }

   public static int hashInt(int value, int result, int factor) {
      return (result + Integer.hashCode(value)) * factor;
   }

   public static int hashDouble(double value, int result, int factor) {
      return (result + Double.hashCode(value)) * factor;
   }

   public static int hashList(int result, int factor, java.util.List value) {
      return (result + value.hashCode()) * factor;
   }

   public static void appendPair(StringBuilder sb, int first, String label, int second, String nextLabel) {
      sb.append(first).append(label).append(second).append(nextLabel);
   }
}
