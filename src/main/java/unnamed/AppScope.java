package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app-wide coroutine scope the DI graph hands to long-lived services (binding 21: a
 * SupervisorJob on the default dispatcher, so one failing child does not cancel the others).
 */
public final class AppScope implements CoroutineScope {
   private final CoroutineScope scope;

   public AppScope(CoroutineContext context) {
      this.scope = CoroutineScopeKt.CoroutineScope(context);
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return scope.getCoroutineContext();
   }
}
