package unnamed;

import javax.inject.Provider;

/**
 * A provider whose delegate is bound after it is made, so that bindings that need each other can
 * be built (the role of Dagger's delegate factory). The component binds the delegate once.
 */
public final class ProviderHolder implements ComponentSupplier {
   public Provider<?> delegate;

   @Override
   public Object get() {
      Provider<?> delegate = this.delegate;
      if (delegate == null) {
         throw new IllegalStateException();
      }
      return delegate.get();
   }
}
