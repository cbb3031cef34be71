/*
 * Holds the suspended state of FlowOwner.process. On resume, invokeSuspend saves the result in
 * input, sets the sign bit of flags and calls process again with zeros and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public long startTime;
    public long endTime;
    public Object input;
    public int flags;
    public final FlowOwner owner;

    public FlagContinuation(FlowOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.flags |= 0x80000000;
        return this.owner.process(0L, 0L, this);
    }
}
