/*
 * Continuation state for a suspending call to SuspendingTask.execute: on resume it saves the
 * result, flags the state and calls execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper3 extends ContinuationImpl {
   public final SuspendingTask owner;
   public int state;
   public Object result;

   public ContinuationWrapper3(SuspendingTask owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the high bit marks a resumed call
      this.state |= Integer.MIN_VALUE;
      // The result is stored before execute is re-entered because this object, not a fresh one, is
      // what execute receives, and the first argument is null on this path.
      return this.owner.execute(null, this);
   }
}
