package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending invoke that SuspendContinuation7 re-enters with the frame, which holds
 * the saved state (the first argument is then unused). The suspend body itself is not in the
 * tree: nothing implements this.
 */
public interface CoroutineFunction {
   Object invoke(Object arg, Continuation continuation);
}
