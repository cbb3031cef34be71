package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Adds nothing to ContinuationImpl; the constructor only forwards both arguments.
 */
public final class ScopedNode extends ContinuationImpl {

    public ScopedNode(Continuation delegate, CoroutineContext state) {
        super(delegate, state);
    }
}
