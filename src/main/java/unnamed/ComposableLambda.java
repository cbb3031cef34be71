package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose members of this bag: a composable block remembered as a tracked composable lambda
 * under its key (as f22.i0), by the two names the screens call it.
 */
public final class ComposableLambda {
   private ComposableLambda() {
   }

   public static androidx.compose.runtime.internal.ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }

   public static androidx.compose.runtime.internal.ComposableLambda composableLambda(int key, Object block, Composer composer) {
      return rememberComposableLambda(key, block, composer);
   }

   /** kotlinx.serialization's nullable form of a serializer (BuiltinSerializersKt.getNullable). */
   public static kotlinx.serialization.KSerializer nullable(kotlinx.serialization.KSerializer serializer) {
      return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
   }
}
