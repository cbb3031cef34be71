/*
 * Continuation for HealthStore.fetch. On resumption it stores the incoming result, sets the top
 * bit of labelBits and calls fetch again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationB extends ContinuationImpl {
    public Object result;
    public final HealthStore healthStore;
    public int labelBits;

    public ResultContinuationB(HealthStore healthStore, ContinuationImpl continuation) {
        super(continuation);
        this.healthStore = healthStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.healthStore.fetch(this);
    }
}
