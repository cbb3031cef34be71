package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class ErrorForwardingCallback extends ku1 {
    public final DisposableHandle callback;

    public ErrorForwardingCallback(DisposableHandle callback) {
        this.callback = callback;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable th) {
        this.callback.dispose();
    }
}
