package unnamed;

/**
 * The Garmin panel's settings writes (read by the panel's view model as repository): the
 * per-device settings store and the phone-music service the music switch turns on.
 */
public final class GarminSettingsRepository {
   public final DeviceSettingsStore settingsStore;
   public final GarminCompanionManager companionManager;
   public final GarminMusicService musicService;

   public GarminSettingsRepository(SourceAggregator sources) {
      this.settingsStore = new DeviceSettingsStore(sources.store);
      this.companionManager = sources.companionManager;
      this.musicService = sources.musicService;
   }

   /**
    * The music switch: stores garmin_music_controls for the watch; switched on, the music service
    * starts following the phone's players (it forwards them only while a watch has the setting on).
    */
   public final void setNotificationForwarding(String deviceId, boolean enabled) {
      this.settingsStore.putString(deviceId, "garmin_music_controls", String.valueOf(enabled));
      if (enabled) {
         this.musicService.start();
      }
   }
}
