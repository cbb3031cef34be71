/*
 * Holds the state that BodyCompositionSync.syncRecords can keep across suspensions: an iterator, a
 * seen set, the current BodyMetrics, a mutex, an item list, the last resume result and a label.
 * When resumed, it stores the result, sets the label's top bit and calls syncRecords again,
 * passing itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectState extends ContinuationImpl {
    public final BodyCompositionSync owner;
    public Iterator iterator;
    public Set seen;

    public BodyMetrics current;
    public kotlinx.coroutines.sync.Mutex collector;
    public List items;
    public Object result;
    public int label;

    public FlowCollectState(BodyCompositionSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner=owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.syncRecords(this);
    }
}
