package unnamed;

import kotlin.text.StringsKt;

/** Static bag: Kotlin's substringAfter/substringBefore with their missing-delimiter default, the text itself. */
public final class bo3 {
   private bo3() {
   }

   /** substringAfter(delimiter): the text itself when the delimiter is absent. */
   public static String F0(String text, String delimiter) {
      return StringsKt.substringAfter(text, delimiter, text);
   }

   /** substringBefore(delimiter): the text itself when the delimiter is absent. */
   public static String O0(String text, char delimiter) {
      return StringsKt.substringBefore(text, delimiter, text);
   }
}
