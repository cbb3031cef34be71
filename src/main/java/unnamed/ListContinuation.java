/*
 * Saves the locals of a suspended ProfileLoader.buildProfiles call, such as its iterator, old and
 * new lists and cursor. invokeSuspend records the resumed value, sets the high bit of state and
 * calls buildProfiles again with itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public AccountItem flow;
    public Iterator iterator;
    public List newItems;
    public List oldItems;
    public final ProfileLoader owner;
    public int state;
    public ServiceHolder cursor;
    public Object result;

    public ListContinuation(ProfileLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildProfiles(null, null, this);
    }
}
