package unnamed;

public final class ErrorForwardingCallback extends ku1 {
    public final lh0 callback;

    public ErrorForwardingCallback(lh0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable th) {
        this.callback.a();
    }
}
