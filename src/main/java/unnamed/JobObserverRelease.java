package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * What an attached JobObserver launches (moved out of TaggedFunction kind 5): it cancels the
 * observer's job and completes the holder's waiting job, releasing whoever waits on it.
 */
public final class JobObserverRelease implements ValueCallback {
    public final JobObserver throttle;
    public final JobHolder throttleState;

    public JobObserverRelease(JobObserver throttle, JobHolder throttleState) {
        this.throttle = throttle;
        this.throttleState = throttleState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        JobObserver throttle = this.throttle;
        JobHolder throttleState = this.throttleState;
        // Both handles are released and cleared, so calling this again does nothing more.
        Job job = throttle.job;
        if (job != null) {
            job.cancel(null);
        }
        throttle.job = null;
        AbstractJob disposable = throttleState.disposable;
        if (disposable != null) {
            disposable.completeWith(unit);
        }
        throttleState.disposable = null;
        return unit;
    }
}
