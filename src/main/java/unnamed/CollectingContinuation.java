/*
 * Continuation for CollectingUtils.collectInternal. Its fields keep the task, the collection, the
 * iterator and the buffer across a suspension. invokeSuspend stores the resumed value and
 * re-enters collectInternal with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.Iterator;

public final class CollectingContinuation extends BaseContinuation {
    public CollectTask task;
    public Collection items;
    public Iterator iterator;
    public Collection buffer;
    public Object result;
    public int state;

    public CollectingContinuation(Continuation co) {
        super(co);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        return CollectingUtils.collectInternal(null, null, this);
    }
}
