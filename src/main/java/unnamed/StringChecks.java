package unnamed;

import kotlin.text.StringsKt;

/** String tests as static calls. */
public final class StringChecks {
   private StringChecks() {
   }

   /** Kotlin's isBlank: empty or whitespace only. */
   public static boolean isBlank(CharSequence text) {
      return StringsKt.isBlank(text);
   }
}
