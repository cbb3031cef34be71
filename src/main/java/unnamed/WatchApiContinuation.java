/*
 * Resumption point for WatchApi.process. invokeSuspend keeps the delivered value in result, sets
 * label's sign bit, and calls process again with this continuation.
 */
package unnamed;

public final class WatchApiContinuation extends BaseContinuation {
    public int label;
    public final WatchApi owner;
    public Object result;

    public WatchApiContinuation(WatchApi context, BaseContinuation continuation) {
        super(continuation);
        this.owner = context;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
