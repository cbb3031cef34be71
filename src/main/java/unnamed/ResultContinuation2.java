/*
 * Coroutine continuation for WearOsHealthSync.insertRecordsSafely; on resume it stores the result
 * and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public final WearOsHealthSync delegate;
    public Object value;
    public int state;

    public ResultContinuation2(WearOsHealthSync healthSyncService, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = healthSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of state tells the resumed call it is continuing a suspension
        // rather than starting new.
        this.state |= Integer.MIN_VALUE;
        // Passes null for the other two arguments and this object as the continuation.
        return this.delegate.insertRecordsSafely(null, null, this);
    }
}
