/*
 * Continuation for WearOsHealthSync.sync with public fields that sync can fill: sets, a list,
 * counters and a BooleanRef. On resume, invokeSuspend stores the result in stateHolder, sets bit
 * 31 of label and calls sync again with two nulls and this continuation.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public AccountItem keysA;
    public Lock keysB;
    public Set pending;
    public Set first;
    public ArrayList second;
    public Counter third;
    public Counter fourth;
    public p13 fifth;
    public Ref.BooleanRef result;
    public ResultHolder owner;
    public Object stateHolder;
    public int label;
    public final WearOsHealthSync source;

    public ResolveContinuation(WearOsHealthSync source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        stateHolder = result;
        label |= 0x80000000;
        return source.sync(null, null, this);
    }
}
