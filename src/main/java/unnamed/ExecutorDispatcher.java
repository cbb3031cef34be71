package unnamed;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/** kotlinx.coroutines' ExecutorCoroutineDispatcher under the name DefaultDispatcher extends. */
public abstract class ExecutorDispatcher extends ExecutorCoroutineDispatcher {
}
