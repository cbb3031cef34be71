package unnamed;

public final class ContinuationWrapper3 extends Continuation2 {
   public final SuspendingTask owner;
   public int state;
   public Object result;

   public ContinuationWrapper3(SuspendingTask owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // execute receives this object, so state and result carry over into the resumed call.
      this.result = result;
      // the high bit marks a resumed call
      this.state |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
