package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Something whose suspending work goes on with the value it is resumed with. It declares the
 * suspending member SuspendCallContinuation3's continuation re-enters; the frame is kept in that
 * continuation. The suspend body itself is not in the tree: nothing implements this.
 */
public interface SuspendOwner {
   Object continueWith(Continuation continuation);
}
