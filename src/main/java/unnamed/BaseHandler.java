package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's AbstractCoroutineContextElement under the name UncaughtHandler extends. */
public abstract class BaseHandler extends AbstractCoroutineContextElement {
   public BaseHandler(CoroutineContext.Key<?> key) {
      super(key);
   }
}
