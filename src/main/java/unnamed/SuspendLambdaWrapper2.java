/*
 * Suspend lambda with three kinds that all behave the same: invoke ignores its first two
 * arguments, runs a new instance with the third as continuation, and returns Unit. invokeSuspend
 * only rethrows a failed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendLambdaWrapper2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte kind10;

    public SuspendLambdaWrapper2(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind10 = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind10) {
            case 0:
                // A fresh instance with the same kind is run directly, so the call completes at
                // once and never suspends.
                new SuspendLambdaWrapper2(3, (Continuation) p2, (byte) 0).invokeSuspend(unit);
                return unit;
            case 1:
                new SuspendLambdaWrapper2(3, (Continuation) p2, (byte) 1).invokeSuspend(unit);
                return unit;
            default:
                new SuspendLambdaWrapper2(3, (Continuation) p2, (byte) 2).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind10) {
            case 0:
                // throwOnFailure throws if result holds a failure; otherwise Unit is returned.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
