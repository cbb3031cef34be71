package unnamed;

/**
 * Binding 94 of the app graph (ServiceProvider). Nothing reads it yet; it keeps what the graph hands it.
 */
public final class MetricAggregator {
   public final BleDeviceRepository repository;
   public final RequestGate requestGate;
   public final GarminSyncCoordinator syncCoordinator;
   public final DeviceStateStore deviceStateStore;
   public final AppScope scope;

   public MetricAggregator(BleDeviceRepository repository, RequestGate requestGate, GarminSyncCoordinator syncCoordinator, DeviceStateStore deviceStateStore, AppScope scope) {
      this.repository = repository;
      this.requestGate = requestGate;
      this.syncCoordinator = syncCoordinator;
      this.deviceStateStore = deviceStateStore;
      this.scope = scope;
   }
}
