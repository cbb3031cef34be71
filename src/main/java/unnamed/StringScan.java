package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string search statics under the name DoubleParser uses. */
public final class StringScan {
   private StringScan() {
   }

   /** The index of other in text from startIndex (StringsKt.indexOf), or -1. */
   public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
      return StringsKt.indexOf(text, other, startIndex, ignoreCase);
   }
}
