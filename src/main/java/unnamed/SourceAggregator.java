package unnamed;

/**
 * Binding 93 of the app graph (ServiceProvider): the Garmin watch panel's sources, which
 * DependencyProvider kind 4 reads as permissionCheckerProvider. It keeps what the graph hands it.
 */
public final class SourceAggregator {
   public final BleDeviceRepository repository;
   public final DeviceStateStore deviceStateStore;
   public final GarminCompanionManager companionManager;
   public final GarminNavigationService navigationService;
   public final GarminMusicService musicService;
   public final CallbackHolder callbackHolder;
   public final NavigationStateReader navigationStateReader;
   public final NavigationUpdates navigationUpdates;
   public final SensorRegistry sensorRegistry;

   public SourceAggregator(BleDeviceRepository repository, DeviceStateStore deviceStateStore, GarminCompanionManager companionManager, GarminNavigationService navigationService, GarminMusicService musicService, CallbackHolder callbackHolder, NavigationStateReader navigationStateReader, NavigationUpdates navigationUpdates, SensorRegistry sensorRegistry) {
      this.repository = repository;
      this.deviceStateStore = deviceStateStore;
      this.companionManager = companionManager;
      this.navigationService = navigationService;
      this.musicService = musicService;
      this.callbackHolder = callbackHolder;
      this.navigationStateReader = navigationStateReader;
      this.navigationUpdates = navigationUpdates;
      this.sensorRegistry = sensorRegistry;
   }
}
