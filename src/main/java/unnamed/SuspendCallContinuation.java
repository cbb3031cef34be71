/*
 * Holds the state of a suspended owner.call. invokeSuspend stores the resumed value in result,
 * sets the top bit of label, and calls owner.call again with a null first argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspending call on the owner.
 */
public final class SuspendCallContinuation extends ContinuationImpl {

    public final SuspendCaller owner;

    public Object result;

    public int label;

    public SuspendCallContinuation(
            SuspendCaller owner,
            Continuation completion
    ) {

        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {

        this.result = result;

        label |= Integer.MIN_VALUE;

        return owner.call(
                null, this
        );
    }
}
