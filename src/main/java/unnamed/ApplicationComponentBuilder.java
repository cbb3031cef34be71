package unnamed;

/**
 * An injected service's component: the service's graph is the app component (no binding is scoped
 * to a service). The app component builds one per service (AppComponent.serviceComponentBuilder).
 */
public final class ApplicationComponentBuilder implements ComponentOwner {
   public final AppComponent appComponent;

   public ApplicationComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
   }
}
