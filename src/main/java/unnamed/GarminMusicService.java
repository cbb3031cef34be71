package unnamed;

/**
 * Binding 53: the phone's music controls on the watch (start-up task "garmin music"). Built with
 * the device list, the per-device switches (garmin_music_controls), the player source, the app
 * scope and the dispatchers.
 */
public final class GarminMusicService {
   public final BleDeviceRepository deviceRepository;
   public final DeviceStateStore deviceStateStore;
   public final PbProvider playerSource;
   public final AppScope scope;
   public final AppDispatchers dispatchers;

   public GarminMusicService(BleDeviceRepository deviceRepository, DeviceStateStore deviceStateStore, PbProvider playerSource,
         AppScope scope, AppDispatchers dispatchers) {
      this.deviceRepository = deviceRepository;
      this.deviceStateStore = deviceStateStore;
      this.playerSource = playerSource;
      this.scope = scope;
      this.dispatchers = dispatchers;
   }
}
