/*
 * Continuation frame for ProfileStore.load, holding the resumed result, a flags word and slots for
 * values kept across suspension. On resume it stores the result, sets the top bit of flags and
 * calls load again with itself.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public int flags;

    public Object result;

    public Double value;

    public Set items;

    public BodyMetrics metrics;

    public final ProfileStore store;

    public SuspendContinuation3(ProfileStore store, ContinuationImpl paramContinuation) {
        super(paramContinuation);
        this.store = store;
    }

    @Override  // kotlin.coroutines.jvm.internal.ContinuationImpl
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= -2147483648;
        return this.store.load(this);
    }
}
