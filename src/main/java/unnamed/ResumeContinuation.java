package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object count;

   public int stepState;

   public final WatchDataSource source;

   public ResumeContinuation(WatchDataSource source, ContinuationImpl completion) {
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
