package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static bag: the launch builder under the names these files call it by (t and launch), with a
 * null context or start standing for the default, as in Coroutines.launch.
 */
public final class CardDefaults {
   private CardDefaults() {
   }

   public static Job t(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
      return Coroutines.launch(scope, context, start, block, mask);
   }

   public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
      return Coroutines.launch(scope, context, start, block, mask);
   }
}
