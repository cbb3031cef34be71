package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds scope, flow and collector across suspensions of findSessionAt.
 */
public final class FlowContinuation extends Continuation2 {
    public int label;
    public Object result;
    public BoolRef scope;
    public EventData flow;
    public ResultHolder collector;

    public FlowContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resume; findSessionAt picks up from label with the stored fields.
        this.label |= Integer.MIN_VALUE;
        return Utils.findSessionAt(null, 0L, this);
    }
}
