package unnamed;

import kotlin.text.StringsKt;

/** Static bag: Kotlin's integer parsing (StringsKt). */
public final class io3 {
   private io3() {
   }

   /** toIntOrNull. */
   public static Integer p0(String text) {
      return StringsKt.toIntOrNull(text);
   }

   /** toIntOrNull(radix). */
   public static Integer q0(String text, int radix) {
      return StringsKt.toIntOrNull(text, radix);
   }

   /** toLongOrNull. */
   public static Long r0(String text) {
      return StringsKt.toLongOrNull(text);
   }

   /** toLongOrNull(radix). */
   public static Long s0(String text, int radix) {
      return StringsKt.toLongOrNull(text, radix);
   }
}
