package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending step that CallContinuation re-enters: a is called again with the frame,
 * which holds the saved state (the first argument is then unused). The suspend body itself is not
 * in the tree: nothing implements this.
 */
public interface SuspendStepOwner {
   Object a(Object arg, Continuation continuation);
}
