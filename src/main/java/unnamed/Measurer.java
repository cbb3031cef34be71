package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context key. */
public interface Measurer extends CoroutineContext.Key<CoroutineContext.Element> {
}
