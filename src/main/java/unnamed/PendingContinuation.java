package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Join: the continuation an outcome receiver completes once (ContinuationOutcomeReceiver);
 * complete forwards to the real continuation's resumeWith.
 */
public final class PendingContinuation implements Continuation {
   public final Continuation delegate;

   public PendingContinuation(Continuation delegate) {
      this.delegate = delegate;
   }

   /** Resumes the waiting coroutine with a value or a Result failure. */
   public void complete(Object result) {
      this.delegate.resumeWith(result);
   }

   @Override
   public CoroutineContext getContext() {
      return this.delegate.getContext();
   }

   @Override
   public void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }
}
