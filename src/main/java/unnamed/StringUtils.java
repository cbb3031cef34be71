package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Static bag: Kotlin's string functions (StringsKt) under the names these callers use. */
public final class StringUtils {
   private StringUtils() {
   }

   public static boolean startsWith(String text, String prefix) {
      return StringsKt.startsWith(text, prefix, false);
   }

   public static boolean endsWith(String text, String suffix) {
      return StringsKt.endsWith(text, suffix, false);
   }

   public static boolean isBlank(CharSequence text) {
      return StringsKt.isBlank(text);
   }

   public static CharSequence trim(CharSequence text) {
      return StringsKt.trim(text);
   }

   /** split(*delimiters) with the defaults (case-sensitive, no limit). */
   public static List<String> split(CharSequence text, char[] delimiters, int limit, int mask) {
      return StringsKt.split(text, delimiters, false, limit);
   }

   public static String substringAfter(String text, char delimiter, String missing) {
      return StringsKt.substringAfter(text, delimiter, missing);
   }

   /** substringBefore(delimiter): the text before the first delimiter, or all of it. */
   public static String substringBefore(String text, char delimiter) {
      return StringsKt.substringBefore(text, delimiter, text);
   }

   public static String take(String text, int count) {
      return StringsKt.take(text, count);
   }
}
