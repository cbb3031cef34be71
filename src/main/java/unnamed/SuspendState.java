/*
 * Continuation frame for BluetoothBonder.bondDevice, holding a bond state across suspension. On
 * resume it stores the result, sets the top bit of flags and calls bondDevice again with a null
 * first argument and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public int flags;

    public Object result;

    public BondState state;
    public final BluetoothBonder bonder;

    public SuspendState(BluetoothBonder bonder, ContinuationImpl paramContinuation) {
        super(paramContinuation);
        this.bonder = bonder;
    }

    @Override  // kotlin.coroutines.jvm.internal.ContinuationImpl
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= -2147483648;
        return this.bonder.bondDevice(null, this);
    }
}
