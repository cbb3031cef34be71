package unnamed;

public final class SuspendCallContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final HealthConnectRepository2 owner;

    public SuspendCallContinuation2(HealthConnectRepository2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption, so fetch continues from its saved label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
