package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A job tied to a continuation and a JobState; CancellationErrorHandler extends it and decides
 * which throwables count as a cancellation. Its body is not in the tree: it keeps what it is made
 * with.
 */
public abstract class ContinuationJob {
    public final Continuation continuation;
    public final JobState state;

    public ContinuationJob(Continuation continuation, JobState state) {
        this.continuation = continuation;
        this.state = state;
    }

    /** Whether th counts as this job's cancellation. */
    public abstract boolean isCancellation(Throwable th);
}
