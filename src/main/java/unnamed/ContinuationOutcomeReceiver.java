/*
 * Bridges an Android OutcomeReceiver to a PendingContinuation. Whichever of onResult or onError
 * comes first completes the continuation: a result is passed as is, and an error is passed wrapped
 * by ResultKt.createFailure. The inherited AtomicBoolean records that an outcome arrived, so every
 * later callback is ignored.
 */
package unnamed;

import kotlin.ResultKt;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
   public final PendingContinuation continuation;

   public ContinuationOutcomeReceiver(PendingContinuation continuation) {
      super(false);
      this.continuation = continuation;
   }

   public void onError(Throwable error) {
      // A null error throws here before the flag is touched, so the receiver stays open for a
      // later outcome.
      error.getClass();
      // compareAndSet moves false to true at most once, even when callbacks race, so the
      // continuation is completed a single time.
      if(this.compareAndSet(false, true)) {
         this.continuation.complete(ResultKt.createFailure(error));
      }

   }

   public void onResult(Object result) {
      if(this.compareAndSet(false, true)) {
         this.continuation.complete(result);
      }

   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ContinuationOutcomeReceiver(outcomeReceived = ");
      builder.append(this.get());
      builder.append(")");
      return builder.toString();
   }
}
