package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static bag: Kotlin's Intrinsics. */
public final class ot1 {
   private ot1() {
   }

   /**
    * areEqual: null-safe equals, on Object arguments; callers passing Double fields rely on that,
    * since Intrinsics.areEqual(Double, Double) compares the numbers instead (NaN, -0.0).
    */
   public static boolean p(Object a, Object b) {
      return Intrinsics.areEqual(a, b);
   }
}
