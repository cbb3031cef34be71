package unnamed;

import kotlin.text.StringsKt;

/** Static bag: Kotlin's decimal parsing (StringsKt). */
public final class ho3 {
   private ho3() {
   }

   /** toDoubleOrNull. */
   public static Double j0(String text) {
      return StringsKt.toDoubleOrNull(text);
   }
}
