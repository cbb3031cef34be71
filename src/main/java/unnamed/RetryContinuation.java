package unnamed;

import kotlin.time.Duration;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals and step label of the client's suspended request, so that request can continue
 * from where it stopped.
 */
public final class RetryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Duration timeUtils;
   public int index;
   public DeferredJob deferredJob;
   public final GarminProtobufClient client;

   public RetryContinuation(GarminProtobufClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the suspended request.
      this.label |= Integer.MIN_VALUE;
      // Arguments are null; request takes its state from this continuation.
      return this.client.request(null, null, null, null, this);
   }
}
