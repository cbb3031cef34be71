package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Static bag: Kotlin's string slicing and splitting (StringsKt). */
public final class bo3 {
   private bo3() {
   }

   /** isBlank: empty or only whitespace. */
   public static boolean A0(CharSequence text) {
      return StringsKt.isBlank(text);
   }

   /** trim: without leading and trailing whitespace. */
   public static CharSequence T0(CharSequence text) {
      return StringsKt.trim(text);
   }

   /** substringAfter(delimiter): the text itself when the delimiter is absent. */
   public static String F0(String text, String delimiter) {
      return StringsKt.substringAfter(text, delimiter, text);
   }

   /** split(delimiters, ignoreCase = false, limit = 0); mask marks the defaulted arguments. */
   public static List<String> J0(CharSequence text, char[] delimiters, int limit, int mask) {
      return StringUtils.split(text, delimiters, limit, mask);
   }

   /** substringAfter(delimiter, missing). */
   public static String M0(String text, char delimiter, String missing) {
      return StringsKt.substringAfter(text, delimiter, missing);
   }

   /** substringBefore(delimiter): the text itself when the delimiter is absent. */
   public static String O0(String text, char delimiter) {
      return StringsKt.substringBefore(text, delimiter, text);
   }

   /** take(n): the first n characters (the whole text when shorter). */
   public static String R0(String text, int n) {
      return StringsKt.take(text, n);
   }

   /** toBooleanStrictOrNull: "true"/"false" exactly; anything else is null. */
   public static Boolean S0(String text) {
      return StringsKt.toBooleanStrictOrNull(text);
   }
}
