/*
 * A continuation whose resume records the result, sets the top bit of label and passes itself to
 * Suspension.suspend. It then returns COROUTINE_SUSPENDED to its caller whatever that call did.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendState extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Suspension.suspend(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ResumeSuspendState(Continuation completion) {
        super(completion);
    }
}
