/*
 * Resumption frame for a suspending call into AndroidUtils.delay. invokeSuspend stores the
 * delivered result in pendingValue, sets the sign bit of stateBits, and calls delay again with
 * this frame.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends  ContinuationImpl {
    public int stateBits;
    public Ref.ObjectRef owner;
    public Object pendingValue;

    public ContinuationState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.pendingValue = p0;
        // Flag that this frame is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        return AndroidUtils.delay(0L, null, this);
    }
}
