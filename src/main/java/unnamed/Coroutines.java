package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static bag: kotlinx.coroutines builders (launch, withContext) in the form the callers use, where
 * a null context or start stands for the default, as in the outlined calls with a mask.
 */
public final class Coroutines {
   private Coroutines() {
   }

   public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
      return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, start == null ? CoroutineStart.DEFAULT : start, block);
   }

   public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
      return BuildersKt.withContext(context, block, continuation);
   }
}
