package unnamed;

import kotlin.text.StringsKt;

/** Static bag: Kotlin's string functions (StringsKt) under the names these callers use. */
public final class StringTrimmer {
   private StringTrimmer() {
   }

   /** padStart(length, '0'). */
   public static String padLeft(String text, int length) {
      return StringsKt.padStart(text, length, '0');
   }
}
