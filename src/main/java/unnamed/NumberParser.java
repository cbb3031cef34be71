package unnamed;

import kotlin.text.StringsKt;

/** Static bag: Kotlin's number parsing and string equality (StringsKt). */
public final class NumberParser {
   private NumberParser() {
   }

   /** toIntOrNull: null when the text is not a decimal int. */
   public static Integer parseInt(String text) {
      return StringsKt.toIntOrNull(text);
   }

   public static Integer toIntOrNull(String text) {
      return parseInt(text);
   }

   /** toLongOrNull: null when the text is not a decimal long. */
   public static Long parseLong(String text) {
      return StringsKt.toLongOrNull(text);
   }

   /** toLongOrNull(radix): null when the text is not a long in that radix. */
   public static Long parseLong(String text, int radix) {
      return StringsKt.toLongOrNull(text, radix);
   }

   public static Long toLongOrNull(String text) {
      return parseLong(text);
   }

   public static Long toLongOrNull(String text, int radix) {
      return StringsKt.toLongOrNull(text, radix);
   }

   public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
      return StringsKt.equals(a, b, ignoreCase);
   }

   public static boolean k0(String a, String b, boolean ignoreCase) {
      return equalsIgnoreCase(a, b, ignoreCase);
   }

   public static boolean textEquals(String a, String b, boolean ignoreCase) {
      return equalsIgnoreCase(a, b, ignoreCase);
   }
}
