package unnamed;

import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element that is handed the uncaught failures of the coroutines in its
 * context. Its handler may fail on the reflective lookups it makes.
 */
public interface ThrowableHandler extends CoroutineContext.Element {
   void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
