package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Adds nothing to p60; the constructor only forwards both arguments.
 */
public final class ScopedNode extends p60 {

    public ScopedNode(Continuation delegate, CoroutineContext state) {
        super(delegate, state);
    }
}
