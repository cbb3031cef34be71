/*
 * Continuation for HealthConnectRepository.fetch with public fields that fetch can fill. On
 * resume, invokeSuspend stores the result in gate, sets bit 31 of label and calls fetch again with
 * two nulls and this continuation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public ArrayList buffer;
    public Object gate;
    public int label;
    public final HealthConnectRepository owner;

    public FetchContinuation(HealthConnectRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        gate = result;
        label |= 0x80000000;
        return owner.fetch(null, null, this);
    }
}
