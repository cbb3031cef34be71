package unnamed;

import android.content.Context;

/**
 * Opens GATT sessions to the standard BLE sensors (BatteryLevelRepository's live readings,
 * GlucoseSyncManager's record sync). sessions is the radio arbiter both take a device under
 * ("live", "sync") before connecting; ServiceProvider (case 11) hands in the app's one arbiter.
 */
public final class BleConnectionSource {
   public final Context context;
   public final GarminSdkHandle sessions;

   public BleConnectionSource(Context context, GarminSdkHandle sessions) {
      this.context = context;
      this.sessions = sessions;
   }
}
