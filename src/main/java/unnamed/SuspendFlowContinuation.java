/*
 * Resumption object for CursorUtil.collectFlow. It stores the resumed value in result, sets the
 * sign bit of label as the resumed marker, and calls collectFlow again with null arguments and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFlowContinuation extends ContinuationImpl
{
    public int label;
    public SuspendBlock collector;
    public fu3 flow;
    public EventData emitter;
    public Object result;
    
    @Override
    public final Object invokeSuspend(final Object insides) {
        this.result = insides;
        this.label |= Integer.MIN_VALUE;
        return CursorUtil.collectFlow(null, null, null, this);
    }
    
    public SuspendFlowContinuation(final Continuation continuation) {
        super(continuation);
    }
}
