package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Remembered composable lambdas (rememberComposableLambda with tracking on), typed as the plain
 * Function2 that composable content parameters take.
 */
public final class LambdaFactory {
   private LambdaFactory() {
   }

   public static Function2 composableLambda(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }
}
