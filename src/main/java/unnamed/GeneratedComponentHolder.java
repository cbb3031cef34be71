package unnamed;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * An injected service's component manager: Hilt's ServiceComponentManager, which asks the app
 * component (through its service-builder entry point) for the service's component once.
 */
public final class GeneratedComponentHolder {
   private final ServiceComponentManager manager;

   public GeneratedComponentHolder(Service service) {
      this.manager = new ServiceComponentManager(service);
   }

   public Object provide() {
      return this.manager.generatedComponent();
   }
}
