package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A Health Connect source that fetches by suspending. It declares the suspending member
 * SuspendCallContinuation2's continuation re-enters; the frame is kept in that continuation. The
 * suspend body itself is not in the tree: nothing implements this.
 */
public interface HealthConnectRepository2 {
   Object fetch(Object arg, Continuation continuation);
}
