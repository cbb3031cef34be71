/*
 * Suspend-resume state for GarminLink.handle, which keeps the fields for the predicate, scope,
 * result and label.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation
extends ContinuationImpl {
    public Function1 predicate;
    public Function2 scope;
    public Object result;
    public int label;
    public final GarminLink parent;

    public ResumableContinuation(GarminLink garminLink, ContinuationImpl continuation) {
        super(continuation);
        this.parent = garminLink;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit of label marks the next handle call as a resumption, following the
        // usual Kotlin suspend-function convention.
        this.label |= Integer.MIN_VALUE;
        return this.parent.handle(null, null, this);
    }
}
