/*
 * Continuation frame for HealthRecordUtils.insertRecordsChunked: invokeSuspend saves the resumed
 * result, sets the sign bit of label and calls that method again with null for both arguments and
 * this frame.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionResumer extends ContinuationImpl {
    public Collection items;
    public Iterator iterator;
    public ChangeWriter flow;
    public Object result;
    public int label;

    public CollectionResumer(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HealthRecordUtils.insertRecordsChunked(null, null, this);
    }
}
