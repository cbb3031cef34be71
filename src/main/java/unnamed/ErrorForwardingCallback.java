/*
 * A job completion node that disposes the held handle when its job completes; because
 * getOnCancelling returns false, it fires on completion, not on cancelling.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class ErrorForwardingCallback extends JobNode {
    public final DisposableHandle callback;

    public ErrorForwardingCallback(DisposableHandle callback) {
        this.callback = callback;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        this.callback.dispose();
    }
}
