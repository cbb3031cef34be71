/*
 * Coroutine frame for WearDataHolder.requestWorkout: invokeSuspend stores the resumed value, sets
 * the top bit of resultLabel and calls requestWorkout on the owner again with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int resultLabel;
    public final WearDataHolder owner;

    public SuspendContinuation2(WearDataHolder owner, ContinuationImpl cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel = this.resultLabel | Integer.MIN_VALUE;
        return this.owner.requestWorkout(null, null, this);
    }
}
