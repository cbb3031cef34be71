/*
 * Continuation object for a suspending ResultProducer.p call: it stores each resumed result and
 * re-enters p with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public final ResultProducer owner;
    public Object result;
    public int label;

    public ResultContinuation(ResultProducer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks that p is being re-entered through this
        // continuation.
        this.label = this.label | Integer.MIN_VALUE;

        return this.owner.p(null, this);
    }
}
