/*
 * Forwards emoji metadata loading results to a wrapped callback, then shuts down the given thread
 * pool once either result has arrived.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorCallback(EmojiCompat.MetadataRepoLoaderCallback baseCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = baseCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onLoaded(MetadataRepo wearDataHolder) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // The finally block shuts the pool down even when the delegate throws; shutdown lets
        // queued tasks finish but accepts no new ones.
        try {
            this.delegate.onLoaded(wearDataHolder);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // As in onLoaded, the delegate hears of the failure before the pool is shut down.
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailed(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
