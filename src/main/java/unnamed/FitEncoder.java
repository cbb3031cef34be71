package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

// Static helpers of several origins, under the tree's name.
public final class FitEncoder {
   private FitEncoder() {
   }

   /**
    * Runs callback (with Unit) in a coroutine of the node's scope, so it never runs once the node is
    * detached; the returned job lets the node cancel it earlier.
    */
   public static Job launch(Modifier.Node node, Function1 callback) {
      Function2 block = (scope, continuation) -> callback.invoke(Unit.INSTANCE);
      return Coroutines.launch(node.getCoroutineScope(), null, null, block, 3);
   }

   /** Kotlin's lazy with the given thread-safety mode (LazyKt.lazy). */
   public static kotlin.Lazy lazy(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
      return kotlin.LazyKt.lazy(mode, initializer);
   }
}
