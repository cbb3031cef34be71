package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose members of this bag: LaunchedEffect with two keys (o); Kotlin math
 * roundToLong (O).
 */
public final class g72 {
   private g72() {
   }

   public static void o(Object key1, Object key2, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer) {
      EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
   }

   public static long O(double value) {
      return kotlin.math.MathKt.roundToLong(value);
   }
}
