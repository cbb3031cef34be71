/*
 * Runs a continuation job that treats no throwable as a cancellation, since isCancellation answers
 * false for every one of them.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CancellationErrorHandler extends ContinuationJob {
    public CancellationErrorHandler(Continuation continuation, JobState jobState) {
        super(continuation, jobState);
    }

    @Override
    public boolean isCancellation(Throwable th) {
        return false;
    }
}
