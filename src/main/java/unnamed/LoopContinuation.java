/*
 * Lets HealthConnectRepository.checkBackgroundReadPermission suspend and resume. owner is the
 * repository that is called back, and result receives the value delivered on resumption.
 * invokeSuspend re-enters that method with this continuation as its only argument.
 */
package unnamed;

public final class LoopContinuation extends BaseContinuation {
    public int label;
    public final HealthConnectRepository owner;
    public Object result;

    public LoopContinuation(HealthConnectRepository user1, BaseContinuation continuation) {
        super(continuation);
        this.owner = user1;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object user) {
        this.result = user;
        // The sign bit marks a resumption, so checkBackgroundReadPermission continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBackgroundReadPermission(this);
    }
}
