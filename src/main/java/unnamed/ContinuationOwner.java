package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend apply step that ApplyContinuation resumes: apply is re-entered with the
 * frame, which holds the saved state (the int and flag arguments are then unused).
 */
public interface ContinuationOwner {
   Object apply(int value, boolean flag, Continuation continuation);
}
