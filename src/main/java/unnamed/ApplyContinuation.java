/*
 * Suspension frame for ContinuationOwner.apply, holding the label, the last result and the values
 * apply saves before it suspends.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyContinuation extends ContinuationImpl {
   public final ContinuationOwner target;
   public DeferredJob owner;
   public int label;
   public Object result;
   public int savedInt;
   public boolean savedFlag;
   public int savedIndex;

   public ApplyContinuation(ContinuationOwner target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.target.apply(0, false, this);
   }
}
