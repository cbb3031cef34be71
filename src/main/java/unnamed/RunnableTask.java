/*
 * Task that carries the submission time and blocking flag kept by TaskBase and delegates run() to
 * a wrapped Runnable.
 */
package unnamed;

public final class RunnableTask extends TaskBase
{
    public final Runnable task;
    
    public RunnableTask(final Runnable task, final long n, final boolean b) {
        super(n, b);
        this.task = task;
    }
    
    @Override
    public final void run() {
        this.task.run();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Task[");
        final Runnable task = this.task;
        // Produces Task[simple class name@identity hash, submission time, Blocking or
        // Non-blocking], with the last part chosen by taskContext.
        return sb.append(task.getClass().getSimpleName()).append('@').append(ComposeHelper.identityHash(task)).append(", ").append(this.submissionTime)
                .append(", ").append(this.taskContext ? "Blocking" : "Non-blocking").append(']').toString();
    }
}
