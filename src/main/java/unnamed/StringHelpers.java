package unnamed;

import kotlin.text.StringsKt;

/** Kotlin string helpers used by the device settings store. */
public final class StringHelpers {
   private StringHelpers() {
   }

   public static String removePrefix(String text, CharSequence prefix) {
      return StringsKt.removePrefix(text, prefix);
   }

   /** "true"/"false" exactly; anything else is null. */
   public static Boolean toBooleanOrNull(String text) {
      return StringsKt.toBooleanStrictOrNull(text);
   }
}
