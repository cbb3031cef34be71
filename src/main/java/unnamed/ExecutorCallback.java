package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorCallback extends BaseCallback {
    public final BaseCallback delegate;
    public final ThreadPoolExecutor executor;

    /**
     * Forwards one result to the delegate, then retires the executor.
     */
    public ExecutorCallback(BaseCallback baseCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = baseCallback;
        this.executor = threadPoolExecutor;
    }

    @Override // unnamed.BaseCallback
    public final void onSuccess(WearDataHolder wearDataHolder) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // The executor is shut down after either outcome, even when the delegate throws. After
        // that it accepts no new tasks.
        try {
            this.delegate.onSuccess(wearDataHolder);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override // unnamed.BaseCallback
    public final void onError(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onError(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
