/*
 * Suspendable task that moves a list's scroll position to a target index at offset zero and then
 * forces the list's layout node to measure again. invoke builds a fresh copy through create, bound
 * to the given continuation, and runs its body once, returning Unit. The body cancels pending work
 * only when the stored index or offset differs from the target. It then always requests the new
 * position and clears the remembered key, so a later lookup cannot move the list back to an older
 * item.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CacheResetCoroutine extends AbstractKindedNode implements Function2
{
    public final ListScrollState host;
    public final int expectedSize;

    public CacheResetCoroutine(ListScrollState host, int expectedSize, Continuation completion)
    {
        super(2, completion);
        this.host = host;
        this.expectedSize = expectedSize;
    }

    @Override
    public final Object invoke(Object value, Object continuation)
    {
        LaunchScope scope = (LaunchScope) value;
        CacheResetCoroutine cr = (CacheResetCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        cr.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value)
    {
        return new CacheResetCoroutine(host, expectedSize, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // A failed result is rethrown here, before any scroll state changes.
        Utils.throwIfFailure(result);
        ListScrollState host = this.host;
        ScrollPosition store = host.scrollPosition;
        int stored = ((ParcelableIntState) store.index).getIntValue();
        int expected = this.expectedSize;
        // Example: stored index 5 at offset 0 with target 5 keeps the pending work, while offset
        // 12 or index 4 cancels it and drops the current entry.
        if (stored != expected || ((ParcelableIntState) store.offset).getIntValue() != 0)
        {
            PendingWork recorder = host.pendingWork;
            recorder.cancel();
            recorder.current = null;
        }
        store.requestPosition(expected, 0);
        store.lastKnownKey = null;
        LayoutNode node = host.remeasurement;
        // With no layout node attached, the position request stands without a forced remeasure.
        if (node != null)
        {
            node.forceRemeasure();
        }
        return Unit.INSTANCE;
    }
}
