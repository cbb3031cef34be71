/*
 * Continuation for task.execute: on resumption it stores the result, sets the sign bit of label
 * and calls execute again with itself, passing 0L as the long argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
    public long savedValue;
    public Object result;
    public int label;
    public final SuspendingTask task;

    public SuspendingCall(final SuspendingTask task, final ContinuationImpl continuation2) {
        super(continuation2);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.task.execute(0L, this);
    }
}
