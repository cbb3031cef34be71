/*
 * Keeps the locals of a suspended StateGuardedMutex.runExclusive call. invokeSuspend saves the
 * resumed value, sets label's high bit and re-enters runExclusive with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public AckChannel flowState;
    public final StateGuardedMutex owner;
    public StateHolder stateHolder;
    public int label;
    public Object result;

    public StateContinuation(StateGuardedMutex owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runExclusive(null, this);
    }
}
