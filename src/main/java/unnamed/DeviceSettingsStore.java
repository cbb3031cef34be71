package unnamed;

/**
 * The per-device settings as the Garmin panel's switches write them: a value stored as a string
 * under (device address, setting name) in the device state store, whose revision bump makes the
 * panel read its settings again.
 */
public final class DeviceSettingsStore {
   public final DeviceStateStore store;

   public DeviceSettingsStore(DeviceStateStore store) {
      this.store = store;
   }

   public final void putString(String address, String key, String value) {
      this.store.putSetting(address, key, value);
   }
}
