package unnamed;

import java.util.List;

/** The device_state key/value table. Calls block, so callers run them off the main thread. */
public interface DeviceStateDao {
   /** Every stored value of every device. */
   List<DeviceStateEntity> getAll();

   /** Stores one value, replacing the one stored under the same device and key. */
   void upsert(DeviceStateEntity state);

   /** Stores many values at once, each replacing the one under the same device and key. */
   void upsertAll(List<DeviceStateEntity> states);

   /** Removes one key of one device. */
   int delete(String deviceId, String key);

   /** Removes every key of one device. */
   int deleteDevice(String deviceId);
}
