/*
 * Keeps state for WearDataHolder.collectUncachedInstants between suspensions. Resuming stores the
 * result, sets the sign bit of resumeState and calls that method again with a null argument and
 * this continuation.
 */
package unnamed;

import java.time.Instant;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimestampedContinuation extends ContinuationImpl {
    public Instant instant;
    public int resumeState;
    public final WearDataHolder owner;
    public Object result;

    public TimestampedContinuation(WearDataHolder wearDataHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = wearDataHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.collectUncachedInstants(null, this);
    }
}
