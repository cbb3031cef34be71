/*
 * Continuation frame for ActionRunner.run. On resume it stores the result in input, sets the sign
 * bit of suspendFlags, and re-enters run with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
   public ActionState stateHolder;
   public Object input;
   public int suspendFlags;

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      this.suspendFlags |= Integer.MIN_VALUE;
      return ActionRunner.run(null, null, null, this);
   }

   public SuspendContinuation4(Continuation completion) {
      super(completion);
   }
}
