package unnamed;

/**
 * The component's unscoped provider of binding {@code kind} (index 95): each get() builds the
 * binding through ServiceProvider; LazyUtils.lazy keeps the first one.
 */
public final class ManagerProvider0 implements ComponentSupplier {
   public final ServiceProvider provider;

   public ManagerProvider0(ComponentHolder holder, int kind) {
      // Every ComponentHolder is an AppComponent (ComponentHolder is abstract).
      this.provider = new ServiceProvider((AppComponent)holder, kind);
   }

   @Override
   public Object get() {
      return this.provider.get();
   }
}
