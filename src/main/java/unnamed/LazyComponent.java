package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;
import javax.inject.Provider;

/**
 * The application's component manager (Hilt's ApplicationComponentManager): builds the app
 * component from its supplier on the first get(), under a lock, and hands out that one instance.
 */
public final class LazyComponent implements GeneratedComponentManager<Object> {
   private final Provider<?> supplier;
   private final Object lock = new Object();
   private volatile Object component;

   public LazyComponent(Provider<?> supplier) {
      this.supplier = supplier;
   }

   public Object get() {
      if (this.component == null) {
         synchronized (this.lock) {
            if (this.component == null) {
               this.component = this.supplier.get();
            }
         }
      }
      return this.component;
   }

   @Override
   public Object generatedComponent() {
      return get();
   }
}
