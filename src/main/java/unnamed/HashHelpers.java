package unnamed;

/**
 * Static bag of hashCode steps of the app's value classes: the running hash plus the next
 * field's hash (0 for null), times the factor (31).
 */
public final class HashHelpers {
   private HashHelpers() {
   }

   public static int hashObject(int acc, int factor, Object value) {
      return HashUtil.combine(acc, factor, value);
   }

   public static int hashString(int acc, int factor, String value) {
      return HashUtil.combine(acc, factor, value);
   }
}
