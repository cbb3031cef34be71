package unnamed;

/**
 * The "GARMIN" entry of the watch pairing screen's handler map (DependencyProvider kind 16), over
 * the Garmin client (binding 95: the context and the companion manager).
 */
public final class GarminDeviceHandler {
   public final DeviceMonitor client;

   public GarminDeviceHandler(DeviceMonitor client) {
      this.client = client;
   }
}
