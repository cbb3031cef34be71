package unnamed;

import android.content.Context;

/**
 * Binding 95 of the app graph (ServiceProvider): the Garmin client the watch pairing screen's
 * GARMIN handler takes (DependencyProvider kind 16, garminClientProvider). It keeps what the graph hands it.
 */
public final class DeviceMonitor {
   public final Context context;
   public final GarminCompanionManager companionManager;

   public DeviceMonitor(Context context, GarminCompanionManager companionManager) {
      this.context = context;
      this.companionManager = companionManager;
   }
}
