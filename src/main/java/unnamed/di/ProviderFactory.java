package unnamed.di;

import unnamed.AppComponent;
import unnamed.AppComponentRef;
import unnamed.ComponentHolder;
import unnamed.ComponentSupplier;
import unnamed.ServiceProvider;

/**
 * The component's scoped providers (ComponentHolder's {@code ProviderFactory.scoped}): binding
 * {@code kind} of the graph, built by ServiceProvider on the first get() and kept. A class of its
 * own: {@code unnamed.ProviderFactory} is another, unrelated interface.
 */
public final class ProviderFactory {
   private ProviderFactory() {
   }

   public static ComponentSupplier scoped(ComponentHolder holder, int kind) {
      // Every ComponentHolder is an AppComponent (ComponentHolder is abstract).
      return new AppComponentRef(new ServiceProvider((AppComponent)holder, kind));
   }
}
