/*
 * After initialization reports back, schedules an EmojiLoadRunnable on the main thread and
 * registers this callback with the ListenerRegistry.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements InitListener {
    public final ListenerRegistry listenerRegistry;

    public EmojiInitCallback(final EmojiCompatInitializer builder, final ListenerRegistry dispatchers) {
        this.listenerRegistry = dispatchers;
    }

    @Override // unnamed.InitListener
    public final void onInitialized(final LifecycleOwner eventOk) {
        Handler async;
        // Loading is deferred by half a second on the main looper.
        async = (Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()));
        async.postDelayed(new EmojiLoadRunnable(), 500L);
        this.listenerRegistry.register(this);
    }
}
