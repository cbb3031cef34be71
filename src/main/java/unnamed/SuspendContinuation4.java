package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends Continuation2 {
   public ActionState stateHolder;
   public Object input;
   public int suspendFlags;

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // Setting the sign bit flags a resumed call, so run continues from its saved state.
      this.suspendFlags |= Integer.MIN_VALUE;
      return ActionRunner.run(null, null, null, this);
   }

   public SuspendContinuation4(Continuation completion) {
      super(completion);
   }
}
