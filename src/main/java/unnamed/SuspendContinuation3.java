package unnamed;

import java.util.Set;

public final class SuspendContinuation3 extends Continuation2 {
    public int flags;

    public Object result;

    public Double value;

    public Set items;

    public BodyMetrics metrics;

    public final ProfileStore store;

    public SuspendContinuation3(ProfileStore store, Continuation2 paramContinuation) {
        super(paramContinuation);
        this.store = store;
    }

    @Override  // unnamed.Continuation2
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of flags to mark the resumed call. load is then re-entered with this
        // continuation and the stored result.
        this.flags |= -2147483648;
        return this.store.load(this);
    }
}
