package unnamed;

/**
 * What a JobObserver serves: the observer attached now, the pending work (non-null while someone
 * waits) and the job those waiters wait on, completed once an attached observer releases them
 * (JobObserverRelease).
 */
public final class JobHolder {
   public BaseLifecycleObserver observer;
   public Object pending;
   public AbstractJob disposable;
}
