/*
 * Lets a coroutine handle cancel a scheduled task: dispose cancels the wrapped future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import kotlinx.coroutines.DisposableHandle;

public final class DisposableFutureHandle implements DisposableHandle {
   public final ScheduledFuture future;

   public DisposableFutureHandle(ScheduledFuture future) {
      super();
      this.future = future;
   }

   @Override
   public final void dispose() {
      // Passing false means a task that is already running is not interrupted; only pending runs
      // are stopped.
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      return "DisposableFutureHandle[" + this.future + ']';
   }
}
