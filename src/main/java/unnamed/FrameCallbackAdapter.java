package unnamed;

import androidx.compose.ui.platform.AndroidUiFrameClock;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final CancellableContinuation observer;
    public final ValueCallback task;

    public FrameCallbackAdapter(CancellableContinuation observer, AndroidUiFrameClock clock, ValueCallback task) {
        this.observer = observer;
        this.task = task;
    }

    /**
     * Any throwable from the task is wrapped in a failed Result, so the observer is resumed on
     * every frame callback.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        Object outcome;
        try {
            outcome = this.task.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        this.observer.resumeWith(outcome);
    }
}
