package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Static bag: Kotlin's string functions (StringsKt) under the names these callers use. */
public final class StringTrimmer {
   private StringTrimmer() {
   }

   /** substringAfter(delimiter, missing): the text after the first delimiter, or missing. */
   public static String substringAfter(String text, String delimiter, String missing) {
      return StringsKt.substringAfter(text, delimiter, missing);
   }

   /** substringBefore(delimiter): the text before the first delimiter, or all of it. */
   public static String substringBefore(String text, String delimiter) {
      return StringsKt.substringBefore(text, delimiter, text);
   }

   public static String removePrefix(String text, CharSequence prefix) {
      return StringsKt.removePrefix(text, prefix);
   }

   public static boolean isBlank(CharSequence text) {
      return StringUtils.isBlank(text);
   }

   /** split(*delimiters) with the defaults (case-sensitive, no limit). */
   public static List<String> split(CharSequence text, String[] delimiters, int mask) {
      return StringsKt.split(text, delimiters, false, 0);
   }

   public static CharSequence trim(CharSequence text) {
      return StringUtils.trim(text);
   }

   /** lastIndexOf(ch): from the end, case-sensitive. */
   public static int lastIndexOf(CharSequence text, char ch) {
      return StringsKt.lastIndexOf(text, ch, StringsKt.getLastIndex(text), false);
   }

   /** padStart(length, '0'). */
   public static String padLeft(String text, int length) {
      return StringsKt.padStart(text, length, '0');
   }
}
