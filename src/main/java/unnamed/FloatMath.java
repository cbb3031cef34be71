/*
 * Static helpers for building hash codes and strings one step at a time. Each hash method takes a
 * value, the running hash and a factor, and passes them to HashUtil.combine in the order (acc,
 * factor, value). Each string method passes its parts to HashUtil.appendAll. Methods of the same
 * value type behave identically, so callers may use any of them.
 */
package unnamed;

/**
 * Static bag of the outlined pieces of data-class hashCode and toString: each hash step adds
 * one field's hash to the running value and multiplies by the factor (31); the string steps
 * append the parts in order.
 */
public final class FloatMath {
   private FloatMath() {
   }

   /**
    * Only the argument order changes here. A chain of calls feeds each returned value back in as
    * the next acc.
    */
   public static int combine(float v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int combineFloat(float v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int combineHash(float v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int hash(float v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int hashFloat(float v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int hashObject(Object v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int mixFloat(float v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int mixObject(Object v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int mixObjectHash(Object v, int acc, int factor) {
      return HashUtil.combine(acc, factor, v);
   }

   /**
    * The boolean variants already take acc and factor first, matching HashUtil.combine.
    */
   public static int combineBoolean(int acc, int factor, boolean v) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int hashBoolean(int acc, int factor, boolean v) {
      return HashUtil.combine(acc, factor, v);
   }

   public static int mixBoolean(int acc, int factor, boolean v) {
      return HashUtil.combine(acc, factor, v);
   }

   public static String concat(Object... parts) {
      return HashUtil.appendAll(new StringBuilder(), parts).toString();
   }

   public static String buildString(Object... parts) {
      return HashUtil.appendAll(new StringBuilder(), parts).toString();
   }

   /**
    * Returns the builder unfinished so that later parts can be appended, for example by
    * appendAndClose, which then turns it into the String.
    */
   public static StringBuilder startBuilder(Object... parts) {
      return HashUtil.appendAll(new StringBuilder(), parts);
   }

   public static StringBuilder builder(Object... parts) {
      return HashUtil.appendAll(new StringBuilder(), parts);
   }

   /**
    * The caller's builder is changed in place, and the returned text includes anything it held
    * before.
    */
   public static String appendAndClose(StringBuilder sb, Object... parts) {
      return HashUtil.appendAll(sb, parts).toString();
   }

   public static String appendPair(StringBuilder sb, Object... parts) {
      return HashUtil.appendAll(sb, parts).toString();
   }

   public static String appendStringFields(StringBuilder sb, Object... parts) {
      return HashUtil.appendAll(sb, parts).toString();
   }

   public static String appendTwoFields(StringBuilder sb, Object... parts) {
      return HashUtil.appendAll(sb, parts).toString();
   }

   public static String closeWithBoolean(StringBuilder sb, Object... parts) {
      return HashUtil.appendAll(sb, parts).toString();
   }

   public static String finishToString(StringBuilder sb, Object... parts) {
      return HashUtil.appendAll(sb, parts).toString();
   }

   public static String closeWithString(StringBuilder sb, Object... parts) {
      return HashUtil.appendAll(sb, parts).toString();
   }
}
