/*
 * Holds one suspended call's saved fields; resuming stores the incoming result, marks the label
 * and re-enters coroutineFunction with this continuation so it can continue from those fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {

    public Object lastResult;
    public int labelBits;
    public final CoroutineFunction coroutineFunction;

    public StateOwnerType stateOwner;
    public PendingValueType pendingValue;
    public ResultHolder resultHolder;
    public Integer cachedIndex;

    public SuspendContinuation7(CoroutineFunction coroutineFunction, ContinuationImpl continuation2) {
        super(continuation2);
        this.coroutineFunction = coroutineFunction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.lastResult = object;
        // Setting the sign bit marks the label as a resumption before the function is re-entered.
        this.labelBits |= Integer.MIN_VALUE;
        return this.coroutineFunction.invoke(null, this);
    }
}
