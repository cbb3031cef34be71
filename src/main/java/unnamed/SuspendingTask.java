package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A task run by suspending, taking a long argument. It declares the suspending member
 * SuspendingCall's continuation re-enters; the frame is kept in that continuation. The suspend
 * body itself is not in the tree: nothing implements this.
 */
public interface SuspendingTask {
   Object execute(long value, Continuation continuation);
}
