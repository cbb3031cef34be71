package unnamed;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * A binding made once and kept (Dagger's DoubleCheck): the provider is asked on the first get()
 * only. The component's scoped providers are ones, and OpenWatchApp holds the start-up task list
 * through one (reusing the provider when it already is one, as DoubleCheck.lazy does).
 */
public final class AppComponentRef implements ComponentSupplier, dagger.Lazy<Object> {
   private final dagger.Lazy<Object> lazy;

   public AppComponentRef(ComponentSupplier provider) {
      this.lazy = DoubleCheck.lazy((Provider<Object>)provider);
   }

   @Override
   public Object get() {
      return this.lazy.get();
   }
}
