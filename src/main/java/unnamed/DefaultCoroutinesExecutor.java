package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The default context of a flow's buffer/fuse step: Kotlin's EmptyCoroutineContext. */
public final class DefaultCoroutinesExecutor {
   public static final CoroutineContext DEFAULT_ACTION = EmptyCoroutineContext.INSTANCE;

   private DefaultCoroutinesExecutor() {
   }
}
