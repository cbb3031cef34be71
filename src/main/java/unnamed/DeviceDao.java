package unnamed;

import java.util.List;

/** The devices table. Calls block, so callers run them off the main thread. */
public interface DeviceDao {
   /** Every device, in insertion (rowid) order. */
   List<DeviceEntity> getAll();

   /** Stores each device, updating a stored one with the same id in place. */
   void insertAll(List<DeviceEntity> devices);

   /** Stores one device, updating a stored one with the same id in place. */
   void upsert(DeviceEntity device);

   /** Removes the device with this id; returns the number of rows removed. */
   int deleteById(String id);
}
