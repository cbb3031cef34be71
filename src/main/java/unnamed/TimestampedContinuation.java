package unnamed;

import java.time.Instant;

public final class TimestampedContinuation extends Continuation2 {
    public Instant instant;
    public int resumeState;
    public final WearDataHolder owner;
    public Object result;

    public TimestampedContinuation(WearDataHolder wearDataHolder, Continuation2 continuation) {
        super(continuation);
        this.owner = wearDataHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so collectUncachedInstants continues from its saved
        // state instead of starting over.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.collectUncachedInstants(null, this);
    }
}
