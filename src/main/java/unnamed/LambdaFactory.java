package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Remembered composable lambdas (rememberComposableLambda with tracking on). */
public final class LambdaFactory {
   private LambdaFactory() {
   }

   public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }

   public static ComposableLambda create(int key, Object block, Composer composer) {
      return composableLambda(key, block, composer);
   }
}
