package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Base of the app's hand-written suspend state machines: Kotlin's ContinuationImpl under the name
 * these files use. Subclasses keep their own label and result fields and override invokeSuspend.
 */
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public BaseContinuation(Continuation completion) {
      super(completion);
   }

   public BaseContinuation(Continuation completion, CoroutineContext context) {
      super(completion, context);
   }
}
