/*
 * Holds the suspended state of HealthSyncRepository.readNewRecords between suspension points: the
 * last resumed value, the label, and the locals kept across them. On resume, invokeSuspend stores
 * the value, sets the sign bit of label to mark the call as a resumption, and re-enters
 * readNewRecords with null arguments and this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessingContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final HealthSyncRepository owner;
    public BleRecordMapper flow;
    public TreeSet sortedKeys;
    public ArrayList collected;
    public int index;
    public AccountItem result;
    public List pending;

    public ProcessingContinuation(HealthSyncRepository healthSyncRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = healthSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readNewRecords(null, null, null, this);
    }
}
