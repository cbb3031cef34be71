/*
 * Keeps state for WearOsHealthSync.insertSteps between suspensions. Resuming stores the result and
 * calls insertSteps again with null arguments and this continuation.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedContinuation extends ContinuationImpl {
    public Object arg;
    public final WearOsHealthSync owner;
    public int resumeState;
    public Instant timestamp;
    public ArrayList listA;
    public ArrayList listB;
    public SyncLock holder;
    public List items;

    public PagedContinuation(WearOsHealthSync wearOsHealthSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = wearOsHealthSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Sets the sign bit of resumeState and leaves its lower bits as they were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.insertSteps(null, null, null, this);
    }
}
