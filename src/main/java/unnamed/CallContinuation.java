/*
 * Continuation for a suspend call on SuspendStepOwner. When resumed, it stores the result, sets
 * the top bit of stepState and re-enters flowState.a with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
   public Object result;

   public int stepState;

   public final SuspendStepOwner flowState;

   public CallContinuation(SuspendStepOwner flowState, Continuation completion) {
      super(completion);
      this.flowState = flowState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stepState |= Integer.MIN_VALUE;
      return this.flowState.a(null, this);
   }
}
