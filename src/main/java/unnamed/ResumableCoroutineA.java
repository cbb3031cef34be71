/*
 * A continuation that, when resumed, stores the result, sets the top bit of label and calls
 * ViewUtils.fetchWeekEntries again. It passes itself as the last argument and null for the other
 * five.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutineA extends ContinuationImpl {

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ViewUtils.fetchWeekEntries(null,null,null,null,null,this);
    }

    public ResumableCoroutineA(Continuation completion) {
        super(completion);
    }
}
