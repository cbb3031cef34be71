package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public boolean started;
    public int labelIndex;
    public Object result;
    public int bitmask;
    public final GarminLink owner;

    public SuspendingContinuation(GarminLink link, Continuation2 completion) {
        super(completion);
        this.owner = link;
    }

    @Override
    public final Object invokeSuspend(Object result) throws DeviceNotFoundException {
        this.result = result;
        this.bitmask |= Integer.MIN_VALUE;
        return owner.awaitDevice(false, this);
    }
}
