/*
 * Continuation for GlucoseSyncManager.runWithTimeout. Resuming stores the result, sets the top bit
 * of flags and re-enters runWithTimeout with null arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryState extends ContinuationImpl {
    public Object result;
    public int flags;
    public final GlucoseSyncManager owner;

    public RetryState(GlucoseSyncManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return owner.runWithTimeout(null, null, this);
    }
}
