package unnamed;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made once, on first request, and kept. Room's DAO holders hand it an initializer
 * (Kotlin's synchronized lazy); the component hands it a provider, which it reads at most once,
 * as Dagger's lazy bindings do. It is a provider of that value too (ComponentSupplier), so the
 * component can hand one out where a provider is asked for.
 */
public final class LazyHolder implements Lazy<Object>, dagger.Lazy<Object>, ComponentSupplier {
   private final Lazy<Object> lazy;

   public LazyHolder(Function0<?> initializer) {
      this.lazy = LazyKt.lazy((Function0<Object>)initializer);
   }

   public LazyHolder(Provider<?> provider) {
      this.lazy = LazyKt.lazy(provider::get);
   }

   @Override
   public Object getValue() {
      return this.lazy.getValue();
   }

   @Override
   public boolean isInitialized() {
      return this.lazy.isInitialized();
   }

   @Override
   public Object get() {
      return this.lazy.getValue();
   }
}
