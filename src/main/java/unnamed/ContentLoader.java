package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Something that loads its content by suspending. It declares the suspending member
 * ResultContinuationA's continuation re-enters; the frame is kept in that continuation. The
 * suspend body itself is not in the tree: nothing implements this.
 */
public interface ContentLoader {
   Object load(Continuation continuation);

   // The one-argument load RetryingContinuation re-enters (its frame keeps header and channel).
   Object load(Object arg, Continuation continuation);
}
