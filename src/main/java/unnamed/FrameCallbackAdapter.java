package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final CancellableContinuation observer;
    public final ValueCallback task;

    public FrameCallbackAdapter(CancellableContinuation observer, UiFrameClock clock, ValueCallback task) {
        this.observer = observer;
        this.task = task;
    }

    /**
     * Any throwable from the task is wrapped in a FailureResult, so the observer is resumed on
     * every frame callback.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        Object outcome;
        try {
            outcome = this.task.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            outcome = new FailureResult(th);
        }
        this.observer.resumeWith(outcome);
    }
}
