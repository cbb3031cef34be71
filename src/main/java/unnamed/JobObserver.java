/*
 * Ties a coroutine job to attach and detach. On attach it registers itself on the shared JobHolder
 * and, if work is pending, launches a release job; on detach it cancels that job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobObserver extends BaseLifecycleObserver {
    public Job job;
    public final JobHolder holder;

    public JobObserver(JobHolder jobHolder) {
        super();
        this.holder = jobHolder;
    }

    @Override
    public final void onAttach() {
        JobHolder jobHolder = this.holder;
        jobHolder.observer = this;
        if (jobHolder.pending != null) {
            this.job = FitEncoder.launch(this, new JobObserverRelease(this, jobHolder));
        }
    }

    @Override
    public final void onDetach() {
        JobHolder jobHolder = this.holder;
        // Clears the holder only if no other observer has taken this one's place since attach.
        if (jobHolder.observer == this) {
            jobHolder.observer = null;
        }
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }
}
