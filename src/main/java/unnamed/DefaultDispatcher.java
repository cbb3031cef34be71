/*
 * Provides one shared coroutine dispatcher whose work runs on a TaskScheduler built once, in the
 * static initializer, from the core size, maximum size, keep-alive time and name in
 * SchedulerSettings. Regular and yielding dispatches both go to that scheduler through
 * dispatchWithDefaults and differ only in the constant they pass. The dispatcher reports a fixed
 * name and refuses to close.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.Executor;

public final class DefaultDispatcher extends ExecutorDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public TaskScheduler executor;

    static {
        int corePoolSize = SchedulerSettings.CORE_POOL_SIZE;
        int maxPoolSize = SchedulerSettings.MAX_POOL_SIZE;
        long idleKeepAlive = SchedulerSettings.IDLE_KEEP_ALIVE;
        String schedulerName = SchedulerSettings.SCHEDULER_NAME;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.executor = new TaskScheduler(corePoolSize, maxPoolSize, idleKeepAlive, schedulerName);
        // INSTANCE is published only after its executor has been set.
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        TaskScheduler.dispatchWithDefaults(this.executor, block, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        TaskScheduler.dispatchWithDefaults(this.executor, block, 2);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        AppHelpers.checkParallelism(parallelism);
        // A request for at least CORE_POOL_SIZE threads returns this dispatcher itself; with a
        // core size of 8, requests for 8 or 12 get this, while a request for 4 is handled by the
        // superclass.
        return parallelism >= SchedulerSettings.CORE_POOL_SIZE ? this : super.limitedParallelism(parallelism, name);
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final void close() {
        // Always throws, so the shared instance cannot be shut down through close.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
