package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static bag: Kotlin's Intrinsics. */
public final class ot1 {
   private ot1() {
   }

   /** areEqual: null-safe equals. */
   public static boolean p(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }
}
