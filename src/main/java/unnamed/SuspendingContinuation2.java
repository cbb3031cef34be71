/*
 * Resumption state for CursorUtil.run. When resumed, it stores the result, sets the top bit of
 * label, and calls run again with a null first argument and itself, so scope, result and label
 * carry over between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public PointerEventScope scope;
   public Object result;
   public int label;

   public SuspendingContinuation2(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CursorUtil.run(null, this);
   }
}
