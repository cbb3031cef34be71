package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Something with a suspending call taking one argument. It declares the suspending member
 * SuspendCallContinuation's continuation re-enters; the frame is kept in that continuation. The
 * suspend body itself is not in the tree: nothing implements this.
 */
public interface SuspendCaller {
   Object call(Object arg, Continuation continuation);
}
