/*
 * Coroutine frame for HealthRecordUtils.tryInsertRecord: its fields keep the client, record,
 * failure and last result between suspensions, and invokeSuspend re-enters that function with this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.health.connect.client.records.Record;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordReadContinuation extends ContinuationImpl {
    public ChangeWriter client;
    public Record record;
    public Exception failure;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of labelBits, then re-enters with null arguments and this frame, whose
        // fields carry the state.
        this.labelBits |= Integer.MIN_VALUE;
        return HealthRecordUtils.tryInsertRecord(null, null, this);
    }

    public RecordReadContinuation(Continuation continuation) {
        super(continuation);
    }
}
