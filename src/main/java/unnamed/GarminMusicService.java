package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.Iterator;

import kotlin.text.StringsKt;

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

   /** Told each new player state for the watch; the Garmin companion sets it (its ManagerCallback kind 0). */
   public volatile ValueCallback g;

   /** The phone's music as the watch session sees it; made by start(). */
   public volatile MusicSource source;

   public GarminMusicService(BleDeviceRepository deviceRepository, DeviceStateStore deviceStateStore, PbProvider playerSource,
         AppScope scope, AppDispatchers dispatchers) {
      this.deviceRepository = deviceRepository;
      this.deviceStateStore = deviceStateStore;
      this.playerSource = playerSource;
      this.scope = scope;
      this.dispatchers = dispatchers;
   }

   /**
    * Follows the phone's media sessions (readable through the app's notification listener) and
    * hands each new player state to g while a stored Garmin watch has music controls on. A second
    * call changes nothing.
    */
   public final synchronized void start() {
      if (this.source != null) {
         return;
      }
      Context context = this.playerSource.context;
      MediaSessionTracker tracker = new MediaSessionTracker(context);
      tracker.listener = state -> {
         ValueCallback callback = this.g;
         if (callback != null && isEnabled()) {
            callback.invoke(state);
         }
      };
      ComponentName listener = new ComponentName(context,
            "tech.obdelix.openwatch.devices.notifications.OpenWatchNotificationListenerService");
      MusicSource music = new MusicSource(context, tracker, listener);
      this.source = music;
      music.start();
   }

   /** True when a stored Garmin watch has garmin_music_controls on (stored as "true"/"false"). */
   public final boolean isEnabled() {
      Iterator iterator = this.deviceRepository.getDevices().iterator();
      while (iterator.hasNext()) {
         AccountItem device = (AccountItem) iterator.next();
         if (!Utils.isUnlimited(device)) {
            continue;
         }
         String wire = this.deviceStateStore.settings.read(device.address, "garmin_music_controls");
         if (wire != null && Boolean.TRUE.equals(StringsKt.toBooleanStrictOrNull(wire))) {
            return true;
         }
      }
      return false;
   }
}
