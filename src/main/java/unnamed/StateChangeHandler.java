/*
 * Callback that finishes a loader once its data source connects or reports an error. On connect it
 * stores the data, builds the glyph processor, and then hands everything queued on the host to a
 * runnable posted through the host's d member.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class StateChangeHandler extends BaseCallback {
    public final LoaderState state;

    public StateChangeHandler(LoaderState state) {
        this.state = state;
    }

    @Override
    public final void onConnected(WearDataHolder data) {
        LoaderState loaderState = this.state;
        loaderState.data = data;
        wl0 host = loaderState.host;
        // The checker comes from Api34Support on SDK 34 and above and from LegacySupport below
        // that.
        loaderState.processor = new GlyphProcessor(loaderState.data, host.g, host.i, Build.VERSION.SDK_INT >= 34 ? Api34Support.createChecker() : LegacySupport.createChecker());
        wl0 owner = loaderState.host;
        ArrayList pending = new ArrayList<>();
        ((ReadWriteLock) owner.a).writeLock().lock();
        try {
            owner.c = 1;
            pending.addAll(owner.b);
            owner.b.clear();
        } finally {
            ((ReadWriteLock) owner.a).writeLock().unlock();
        }
        // Posting happens after unlock, so the runnable runs without the lock and gets its own
        // copy of the drained items.
        owner.d.post(new InitCallbackRunnable(pending, owner.c, null));
    }

    @Override
    public final void onError(Throwable th) {
        // Errors are passed to the host's f method unchanged.
        this.state.host.f(th);
    }
}
