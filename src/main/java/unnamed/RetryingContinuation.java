/*
 * Resumption state for ContentLoader.load. When resumed, it saves the result, sets the top bit of
 * label, and calls load again with a null first argument and itself as the continuation. header,
 * ackChannel and label stay on this object between those calls.
 */
package unnamed;

public final class RetryingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public final ContentLoader contentLoader;
   public MessageHeader header;
   public AckChannel ackChannel;
   public Object result;
   public int label;

   public RetryingContinuation(ContentLoader contentLoader, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.contentLoader = contentLoader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.contentLoader.load(null, this);
   }
}
