package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend execute steps that ContinuationWrapper3 and SuspendingCall resume: each is
 * re-entered with its frame, which holds the saved state, so the first argument is then unused.
 */
public interface SuspendingTask {
   Object execute(Object input, Continuation continuation);

   Object execute(long value, Continuation continuation);
}
