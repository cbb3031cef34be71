package unnamed;

/**
 * Binding 93 of the app graph (ServiceProvider): the Garmin watch panel's sources, which
 * DependencyProvider kind 4 reads as permissionCheckerProvider. It keeps what the graph hands it,
 * under the names the panel's view model (PermissionViewModel) reads: the device state store as
 * store, the context-bound hook whose context checks the calendar permission as calendar, the
 * navigation state reader (its NavigationSource) as navigation and the live readings as overrides.
 */
public final class SourceAggregator {
   public final BleDeviceRepository repository;
   public final DeviceStateStore store;
   public final GarminCompanionManager companionManager;
   public final GarminNavigationService navigationService;
   public final GarminMusicService musicService;
   public final CallbackHolder calendar;
   public final NavigationStateReader navigation;
   public final NavigationUpdates navigationUpdates;
   public final SensorRegistry overrides;

   public SourceAggregator(BleDeviceRepository repository, DeviceStateStore store, GarminCompanionManager companionManager, GarminNavigationService navigationService, GarminMusicService musicService, CallbackHolder calendar, NavigationStateReader navigation, NavigationUpdates navigationUpdates, SensorRegistry overrides) {
      this.repository = repository;
      this.store = store;
      this.companionManager = companionManager;
      this.navigationService = navigationService;
      this.musicService = musicService;
      this.calendar = calendar;
      this.navigation = navigation;
      this.navigationUpdates = navigationUpdates;
      this.overrides = overrides;
   }
}
