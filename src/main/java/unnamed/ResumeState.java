/*
 * Continuation for ChunkTransfer.transfer that keeps its buffers, offsets, counters and input
 * across suspensions. On resumption, invokeSuspend stores the result, sets the top bit of
 * stateFlags and calls transfer again with itself, passing null as the first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public byte[] buffer;
    public AckChannel decoder;
    public byte[] data;
    public int offset;
    public int length;
    public int position;
    public Object input;
    public int stateFlags;
    public final ChunkTransfer owner;

    public ResumeState(ChunkTransfer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.transfer(null, this);
    }
}
