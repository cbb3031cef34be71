package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Something that produces a result from one argument by suspending. It declares the suspending
 * member ResultContinuation's continuation re-enters; the frame is kept in that continuation. The
 * suspend body itself is not in the tree: nothing implements this.
 */
public interface ResultProducer {
   Object p(Object arg, Continuation continuation);
}
