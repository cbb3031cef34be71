package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The coroutine intrinsics' suspended marker under its short name. */
public final class v70 {
   public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

   private v70() {
   }
}
