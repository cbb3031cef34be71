/*
 * A three-argument suspend lambda whose behaviour is set by mode. The arity constructor gives mode
 * 0, which takes a throwable and rethrows it only when it is a CancellationException. The Owner
 * constructor gives mode 1, which decrements the owner's counter. owner holds a Throwable in mode
 * 0 and an Owner in mode 1. invoke makes a fresh instance for each call and runs invokeSuspend on
 * it at once with Unit, so each call does its work synchronously and returns Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineWrapper extends SuspendLambda implements Function3 {
    public final byte mode;
    public Object owner;

    @Override
    public final Object invoke(Object flow, Object value, Object continuation) {
        Unit a = Unit.INSTANCE;
        byte mode = this.mode;
        FlowCollector collector = (FlowCollector) flow;
        Throwable value2 = (Throwable) value;
        Continuation continuation2 = (Continuation) continuation;
        switch (mode) {
            case 0:
                // The first argument is cast but not used; the throwable becomes the new
                // instance's owner.
                CoroutineWrapper row22 = new CoroutineWrapper(3, continuation2);
                row22.owner = value2;
                row22.invokeSuspend(a);
                return a;
            default:
                // Every new instance gets this same Owner, so each call decrements the same
                // counter once.
                new CoroutineWrapper((Owner) this.owner, continuation2).invokeSuspend(a);
                return a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b = this.mode;
            Unit data = Unit.INSTANCE;
            switch (b) {
                case 0:
                    Throwable th = (Throwable) this.owner;
                    Utils.throwIfFailure(obj);
                    // Only a CancellationException is rethrown. Any other throwable is dropped and
                    // Unit.INSTANCE is returned.
                    if (th instanceof CancellationException) {
                        throw th;
                    }
                    return data;
                default:
                    Utils.throwIfFailure(obj);
                    ((Owner) this.owner).counter.decrementAndGet();
                    return data;
            }
        } catch (Throwable th2) {
            // rethrow passes any caught throwable on unchanged, checked ones included, so the
            // catch adds no handling of its own.
            throw rethrow(th2);
        }
    }

    public CoroutineWrapper(Owner owner, Continuation continuation) {
        super(3, continuation);
        this.mode = (byte) 1;
        this.owner = owner;
    }

    public CoroutineWrapper(int arity, Continuation continuation) {
        super(arity, continuation);
        this.mode = (byte) 0;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never raises ClassCastException; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
