package unnamed;

import kotlin.text.StringsKt;

/** Static bag: Kotlin's text helpers (StringsKt). */
public final class Strings {
   private Strings() {
   }

   public static boolean isBlank(CharSequence text) {
      return StringsKt.isBlank(text);
   }
}
