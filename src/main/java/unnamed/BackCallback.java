/*
 * Back-press callback that can detach itself from the dispatcher holder it was added to. remove()
 * reads that holder's queue and controller. If this callback is the queue's active one in mode -1,
 * it clears the queue's active state, runs a pending handle or else the controller's fallback, and
 * resets the queue state to idle.
 */
package unnamed;

public abstract class BackCallback {
   public boolean enabled;
   public WearDataHolder dispatcher;

   public void enabledChanged(boolean enabled) {
   }

   public final void remove() {
      WearDataHolder dispatcher = this.dispatcher;
      if (dispatcher == null) {
         Logger.error("This input is not added to any dispatcher.");
      } else {
         if (!this.enabled) {
            dispatcher.updateCallback(this, null);
         }

         DispatcherQueue queue = (DispatcherQueue) dispatcher.second;
         ControllerRef controller = (ControllerRef) dispatcher.first;
         // When this callback is the active one, clear it and run its pending handle or the fallback.
         if (equals(queue.activeCallback) && -1 == queue.activeMode) {
            BackCallbackHandle pending = queue.pendingHandle;
            if (pending == null) {
               pending = queue.handleFor(-1);
            }

            // The queue fields are reset before the handle or fallback runs, so that code already
            // sees the queue released.
            queue.pendingHandle = null;
            queue.activeMode = 0;
            queue.activeCallback = null;
            if (pending == null) {
               ((BackInvoker) controller.invoker).fallback.run();
            } else {
               pending.dispatch();
            }

            queue.state.k(null, IdleState.INSTANCE);
         }

         // enabled is cleared last because the check above still needs its previous value.
         this.enabled = false;
      }
   }
}
