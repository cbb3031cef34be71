/*
 * Continuation frame for WearOsHealthSync.syncWorkouts: invokeSuspend records the result, sets the
 * sign bit of label and re-enters syncWorkouts with null arguments and this frame; context is a
 * SyncGuard field not set here.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWrapperWithContext extends ContinuationImpl {
    public SyncGuard context;
    public Object result;
    public int label;
    public final WearOsHealthSync owner;

    public ResumeWrapperWithContext(WearOsHealthSync wearOsHealthSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = wearOsHealthSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncWorkouts(null, null, this);
    }
}
