package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** Compose members of this bag: i0 remembers a tracked composable lambda. */
public final class f22 {
   private f22() {
   }

   public static Function2 i0(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }
}
