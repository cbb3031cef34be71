package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Static bag: Kotlin's lazy(mode, initializer) under the name its callers use. */
public final class ui0 {
   private ui0() {
   }

   public static <T> Lazy<T> v(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
      return LazyKt.lazy(mode, initializer);
   }
}
