package unnamed;

public final class ResumeContinuation extends p60 {
   public Object count;

   public int stepState;

   public final WatchDataSource source;

   public ResumeContinuation(WatchDataSource source, p60 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.count = result;
      this.stepState |= Integer.MIN_VALUE;
      // Setting the top bit marks a resumed call; the result is kept in count for removeDevice.
      return this.source.removeDevice(null, false, this);
   }
}
