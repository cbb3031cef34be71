package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Static bag: the outlined pieces of message building (a value set between a prefix and a
 * suffix, parts joined in order) and of data-class hashCode.
 */
public final class Messages {
   private Messages() {
   }

   /** prefix + value + suffix, as in "Could not convert " + value + " to State". */
   /** prefix followed by the number. */
   public static String concat(String prefix, int value) {
      return prefix + value;
   }

   public static String concat(Object value, String prefix, String suffix) {
      return HashUtil.describe(value, prefix, suffix);
   }

   public static String concatInt(int value, String prefix, String suffix) {
      return HashUtil.describe(value, prefix, suffix);
   }

   public static String surround(int value, String prefix, String suffix) {
      return HashUtil.describe(value, prefix, suffix);
   }

   public static StringBuilder startMessage(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   public static String format(Object... parts) {
      return buildMessage(parts).toString();
   }

   public static StringBuilder buildMessage(Object... parts) {
      return HashUtil.appendAll(new StringBuilder(), parts);
   }

   public static int hashInt(int value, int acc, int factor) {
      return HashUtil.combine(acc, factor, value);
   }

   public static int hashDouble(double value, int acc, int factor) {
      return HashUtil.combine(acc, factor, value);
   }

   public static int hashLong(int acc, int factor, long value) {
      return HashUtil.combine(acc, factor, value);
   }

   public static int mixHash(int acc, int factor, Object value) {
      return HashUtil.combine(acc, factor, value);
   }

   public static int mixStringHash(int acc, int factor, Object value) {
      return HashUtil.combine(acc, factor, value);
   }

   /** stringResource(id) in a replace group of its own (key), as the compiler groups a branch's call. */
   public static String l(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer resources, boolean unused) {
      composer.startReplaceGroup(key);
      String text = StringResources_androidKt.stringResource(id, resources, 0);
      composer.endReplaceGroup();
      return text;
   }
}
