/*
 * Carries WearOsHealthSync.evaluateAscent across suspensions. The two Ref fields and the
 * BooleanRef hold values that must survive a suspension. invokeSuspend records the resumed value,
 * flags label with its sign bit and calls evaluateAscent again with this continuation.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class ExecuteContinuation extends BaseContinuation {
    public Ref firstRef;
    public Ref secondRef;
    public Ref.BooleanRef flagRef;
    public int label;
    public final WearOsHealthSync owner;
    public Object result;

    public ExecuteContinuation(WearOsHealthSync syncr, BaseContinuation continuation) {
        super(continuation);
        this.owner = syncr;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.evaluateAscent(null, null, null, this);
    }
}
