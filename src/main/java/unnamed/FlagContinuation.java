package unnamed;

public final class FlagContinuation extends Continuation2 {
    public long startTime;
    public long endTime;
    public Object input;
    public int flags;
    public final FlowOwner owner;

    public FlagContinuation(FlowOwner owner, Continuation2 completion) {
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
