package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Base of the app's hand-written suspend state machines: Kotlin's ContinuationImpl under the name
 * these files use. Subclasses keep their own label and result fields and override invokeSuspend.
 */
public abstract class p60 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public p60(Continuation completion) {
      super(completion);
   }

   public p60(Continuation completion, CoroutineContext context) {
      super(completion, context);
   }
}
