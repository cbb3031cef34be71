/*
 * Suspension frame for PendingOperation.awaitResult: resuming records the result, sets the high
 * bit of label and calls owner.awaitResult with this frame to continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PendingOperation owner;

    public SuspendInvokeContinuation(PendingOperation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
