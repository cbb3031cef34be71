/*
 * Continuation frame for HealthConnectRepository.checkBackgroundReadPermission: invokeSuspend
 * stores the resumed result, sets the sign bit of label and calls that method again on the same
 * repository with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectRepository owner;

    public ResumeWrapper(HealthConnectRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBackgroundReadPermission(this);
    }
}
