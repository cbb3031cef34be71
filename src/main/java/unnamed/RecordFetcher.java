package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Something that fetches records by suspending, with four arguments. It declares the suspending
 * member ContinuationState2's continuation re-enters (the file names its owner SharedStateHolder,
 * a name other files give unrelated types). The suspend body itself is not in the tree: nothing
 * implements this.
 */
public interface RecordFetcher {
   Object fetchRecords(Object first, Object second, Object third, Object fourth, Continuation continuation);
}
