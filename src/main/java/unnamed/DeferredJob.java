/*
 * A job that also implements ParentJob, and that can be completed with a failure cause, returning
 * completeWith's result.
 */
package unnamed;

import kotlinx.coroutines.ParentJob;

public final class DeferredJob extends AbstractJob implements ParentJob {
    public DeferredJob(boolean z) {
        super(z);
    }

    public final boolean completeExceptionally(Throwable cause) {
        return completeWith(new JobFailure(cause, false));
    }
}
