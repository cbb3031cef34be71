/*
 * Resumes a suspended StateMachine.process call. invokeSuspend stores the delivered value in
 * result, sets label's sign bit to mark a resumption, and calls process again with this
 * continuation.
 */
package unnamed;

public final class ActionContinuation extends BaseContinuation {
    public int label;
    public final StateMachine owner;
    public Object result;

    public ActionContinuation(StateMachine dispatcher, BaseContinuation continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
