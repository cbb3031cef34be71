/*
 * Tracks one unit of work for a WatchCommandSession: its id, its creation and last-update times,
 * and a job and a deferred attached later. release cancels the job, completes the deferred with
 * null, and then runs the session link's closer.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

public final class RunningWork {
    public CompletableDeferred<Object> future;
    public final String id;
    public long lastUpdatedAt;
    public Job job;
    public final long createdAt;
    public boolean stopped;
    public final WatchCommandSession key;
    public int retryCount;

    public RunningWork(String id, WatchCommandSession sessionKey, long now) {
        // getClass throws NullPointerException on a null id or session, before any field is set.
        id.getClass();
        sessionKey.getClass();
        this.id = id;
        this.key = sessionKey;
        this.createdAt = now;
        this.lastUpdatedAt = now;
    }

    public final void release() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        CompletableDeferred<Object> future = this.future;
        if (future != null) {
            future.complete(null);
        }
        BluetoothConnection navState = this.key.link;
        // A null link throws here, outside the try, after the job and the future have already been
        // handled.
        navState.getClass();
        // Failures while stopping the task are ignored.
        try {
            ((Function0) navState.closer).invoke();
        } catch (Throwable ignored) {
        }
    }

}
