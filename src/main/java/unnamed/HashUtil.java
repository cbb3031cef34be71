/*
 * Gathers the steps that value classes chain in hashCode and toString. Every typed hash overload
 * funnels into the int step combine(int, int, int), and every string step funnels into appendAll.
 * Each field's hash is fed through one step with factor 31, so the order of the fields changes the
 * result. The arithmetic is plain int and wraps silently on overflow.
 */
package unnamed;

/**
 * Static bag of the outlined pieces of data-class hashCode and toString: each hash step adds
 * one field's hash to the running value and multiplies by the factor (31); the string steps
 * append the parts in order.
 */
public final class HashUtil {
   private HashUtil() {
   }

   /**
    * An int field needs no conversion, so this resolves straight to the int overload:
    * addIntHash(5, 1, 31) gives (1 + 5) * 31 = 186.
    */
   public static int addIntHash(int v, int acc, int factor) {
      return combine(acc, factor, v);
   }

   public static int combineCollection(Object v, int acc, int factor) {
      return combine(acc, factor, v);
   }

   public static int hashDouble(double v, int acc, int factor) {
      return combine(acc, factor, v);
   }

   public static int hashInt(int v, int acc, int factor) {
      return combine(acc, factor, v);
   }

   public static int mixCollection(Object v, int acc, int factor) {
      return combine(acc, factor, v);
   }

   public static int mixDouble(double v, int acc, int factor) {
      return combine(acc, factor, v);
   }

   public static int mixInt(int v, int acc, int factor) {
      return combine(acc, factor, v);
   }

   public static int combineList(int acc, int factor, Object v) {
      return combine(acc, factor, v);
   }

   /**
    * Long.hashCode folds the value by XORing its high and low 32 bits together.
    */
   public static int combineLong(int acc, int factor, long v) {
      return combine(acc, factor, v);
   }

   public static int combineString(int acc, int factor, Object v) {
      return combine(acc, factor, v);
   }

   public static int hashLong(int acc, int factor, long v) {
      return combine(acc, factor, v);
   }

   public static int hashString(int acc, int factor, Object v) {
      return combine(acc, factor, v);
   }

   public static int hashValue(int acc, int factor, Object v) {
      return combine(acc, factor, v);
   }

   public static int mixLong(int acc, int factor, long v) {
      return combine(acc, factor, v);
   }

   public static int mixObject(int acc, int factor, Object v) {
      return combine(acc, factor, v);
   }

   public static int mixString(int acc, int factor, Object v) {
      return combine(acc, factor, v);
   }

   /** The one hash step every name of this bag (and of FloatMath, HashUtils, Messages) forwards to. */
   public static int combine(int acc, int factor, int v) {
      // Int overflow wraps, so large accumulations stay deterministic but can turn negative; no
      // overload checks the range.
      return (acc + v) * factor;
   }

   /** The value-first order FloatMath.combine also takes. */
   public static int combine(double v, int acc, int factor) {
      // v is a double, so this call picks the double overload below rather than recursing into
      // itself.
      return combine(acc, factor, v);
   }

   public static int combine(int acc, int factor, long v) {
      return combine(acc, factor, Long.hashCode(v));
   }

   public static int combine(int acc, int factor, double v) {
      // Double.hashCode hashes the bit pattern, so 0.0 and -0.0 give different steps while every
      // NaN gives the same one.
      return combine(acc, factor, Double.hashCode(v));
   }

   public static int combine(int acc, int factor, float v) {
      return combine(acc, factor, Float.hashCode(v));
   }

   public static int combine(int acc, int factor, boolean v) {
      // Boolean.hashCode is 1231 for true and 1237 for false, so combine(0, 31, true) yields 1231
      // * 31 = 38161.
      return combine(acc, factor, Boolean.hashCode(v));
   }

   public static int combine(int acc, int factor, Object v) {
      // Objects.hashCode maps null to 0, so nullable fields take part without a check.
      return combine(acc, factor, java.util.Objects.hashCode(v));
   }

   /** The one string step: appends the parts in order to sb and returns it. */
   static StringBuilder appendAll(StringBuilder sb, Object[] parts) {
      // Each part goes through StringBuilder.append(Object), so a null part appears as the text
      // null and the parts keep their given order.
      for (Object part : parts) {
         sb.append(part);
      }
      return sb;
   }

   public static String concat(Object... parts) {
      return appendAll(new StringBuilder(), parts).toString();
   }

   public static String describeStrings(Object... parts) {
      return appendAll(new StringBuilder(), parts).toString();
   }

   public static String join(Object... parts) {
      return appendAll(new StringBuilder(), parts).toString();
   }

   public static String wrap(Object... parts) {
      return appendAll(new StringBuilder(), parts).toString();
   }

   public static String formatParts(Object... parts) {
      return appendAll(new StringBuilder(), parts).toString();
   }

   public static String format(Object... parts) {
      return appendAll(new StringBuilder(), parts).toString();
   }

   public static StringBuilder openToString(Object... parts) {
      // Returns the builder unfinished so the caller can keep appending before calling toString.
      return appendAll(new StringBuilder(), parts);
   }

   public static String appendBooleans(StringBuilder sb, Object... parts) {
      // Appends into the caller's builder, so text already in sb stays in front and sb itself is
      // left holding the result.
      return appendAll(sb, parts).toString();
   }

   public static String appendIntPair(StringBuilder sb, Object... parts) {
      return appendAll(sb, parts).toString();
   }

   public static String appendInts(StringBuilder sb, Object... parts) {
      return appendAll(sb, parts).toString();
   }

   public static String appendLong(StringBuilder sb, Object... parts) {
      return appendAll(sb, parts).toString();
   }

   public static String appendLongField(StringBuilder sb, Object... parts) {
      return appendAll(sb, parts).toString();
   }

   /** Wraps value in its type's opening and closing text, e.g. "Key(value=" + 3 + ")". */
   public static String describe(Object value, String prefix, String suffix) {
      // String concatenation renders a null value or a null affix as the text null.
      return prefix + value + suffix;
   }

   public static String describeInt(int value, String prefix, String suffix) {
      return describe(value, prefix, suffix);
   }

   /** The frame and file CRC (see GarminChecksum). */
   public static int crc16(byte[] input, Integer length, int crc) {
      return GarminChecksum.crc16(input, length, crc);
   }
}
