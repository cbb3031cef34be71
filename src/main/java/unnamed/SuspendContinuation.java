package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object dataValue;
    public int resumeFlags;
    public final ValueMapper owner;

    public SuspendContinuation(ValueMapper mapper, Continuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object dataValue) {
        this.dataValue = dataValue;
        // Sets the sign bit of resumeFlags before re-entering emit with this same state object.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
