package unnamed;

import kotlin.coroutines.Continuation;

/**
 * An operation whose result is awaited by suspending. It declares the suspending member
 * SuspendInvokeContinuation's continuation re-enters; the frame is kept in that continuation. The
 * suspend body itself is not in the tree: nothing implements this.
 */
public interface PendingOperation {
   Object awaitResult(Continuation continuation);
}
