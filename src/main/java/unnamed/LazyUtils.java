package unnamed;

/** ComponentHolder's binding 95: the provider's value is made once, on first request, and kept. */
public final class LazyUtils {
   private LazyUtils() {
   }

   public static ComponentSupplier lazy(ComponentSupplier provider) {
      return new AppComponentRef(provider);
   }
}
