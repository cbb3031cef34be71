/*
 * Holds the state of a suspended owner.setNotification. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls setNotification again with null, false and this
 * continuation as its arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspending setNotification call.
 */
public final class SuspendWrapperContinuation extends ContinuationImpl {

    public final BluetoothGattClient owner;

    public Object result;

    public int label;

    public SuspendWrapperContinuation(
            BluetoothGattClient owner,
            ContinuationImpl completion
    ) {

        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {

        this.result = result;

        label |= Integer.MIN_VALUE;

        return owner.setNotification(
                null, false, this
        );
    }
}
