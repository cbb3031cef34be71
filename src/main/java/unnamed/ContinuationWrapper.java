package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended acquire call on owner between resumptions.
 */
public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public QueueState state;
    public final WearDataHolder owner;

    public Waiter job;

    public ContinuationWrapper(WearDataHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so acquire continues from label using this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquire(null, null, null, this);
    }
}
