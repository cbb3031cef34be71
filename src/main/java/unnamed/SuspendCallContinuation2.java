/*
 * Suspension frame for HealthConnectRepository2.fetch: resuming stores the result, sets the high
 * bit of label and calls owner.fetch again with this frame and a null first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectRepository2 owner;

    public SuspendCallContinuation2(HealthConnectRepository2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
