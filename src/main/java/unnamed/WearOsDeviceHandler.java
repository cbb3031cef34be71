package unnamed;

/**
 * The "WEAROS" entry of the watch pairing screen's handler map (DependencyProvider kind 16), over
 * the Wear OS watch API (bonding and the device store).
 */
public final class WearOsDeviceHandler {
   public final WatchApi watchApi;

   public WearOsDeviceHandler(WatchApi watchApi) {
      this.watchApi = watchApi;
   }
}
