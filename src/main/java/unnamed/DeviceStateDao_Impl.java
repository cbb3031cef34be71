/*
 * Implements the device_state DAO over Room's connection API. Each method makes one blocking
 * DBUtil.performBlocking call on the shared database, passing a read-only flag and then an
 * in-transaction flag. getAll reads with a prepared SELECT, and writes go through the insert
 * adapter or a prepared DELETE. INSERT OR REPLACE makes an upsert overwrite the row with the same
 * device and key.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** DeviceStateDao over Room's connection API; every value reaches SQL as a bound parameter. */
public final class DeviceStateDao_Impl implements DeviceStateDao {
   public final RoomDatabase db;
   public final EntityInsertAdapter<DeviceStateEntity> insertAdapter;

   public DeviceStateDao_Impl(RoomDatabase db) {
      this.db = db;
      // The adapter is built once and reused by both upsert methods; its bind order must follow
      // the column list in its query.
      this.insertAdapter = new EntityInsertAdapter<DeviceStateEntity>() {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `device_state` (`device_id`,`key`,`value`) VALUES (?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, DeviceStateEntity entity) {
            // Positions 1 to 3 match the column order device_id, key, value in the INSERT.
            statement.bindText(1, entity.deviceId);
            statement.bindText(2, entity.key);
            statement.bindText(3, entity.value);
         }
      };
   }

   @Override
   public List<DeviceStateEntity> getAll() {
      return DBUtil.performBlocking(this.db, true, false, connection -> {
         SQLiteStatement query = connection.prepare("SELECT * FROM device_state");
         try {
            // Columns are looked up by name before stepping, so a renamed or missing column throws
            // instead of reading the wrong data.
            int deviceId = SQLiteStatementUtil.getColumnIndexOrThrow(query, "device_id");
            int key = SQLiteStatementUtil.getColumnIndexOrThrow(query, "key");
            int value = SQLiteStatementUtil.getColumnIndexOrThrow(query, "value");
            ArrayList<DeviceStateEntity> list = new ArrayList<>();
            // step returns false after the last row, so an empty table gives an empty list.
            while (query.step()) {
               list.add(new DeviceStateEntity(query.getText(deviceId), query.getText(key), query.getText(value)));
            }
            return list;
         } finally {
            // Closing in finally frees the statement even when a column lookup or read throws.
            query.close();
         }
      });
   }

   @Override
   public void upsert(DeviceStateEntity state) {
      DBUtil.performBlocking(this.db, false, true, connection -> {
         this.insertAdapter.insert(connection, state);
         return null;
      });
   }

   @Override
   public void upsertAll(List<DeviceStateEntity> states) {
      DBUtil.performBlocking(this.db, false, true, connection -> {
         // Every entity is inserted inside the same transaction the call opened; an empty list
         // writes nothing.
         this.insertAdapter.insert(connection, states);
         return null;
      });
   }

   @Override
   public int delete(String deviceId, String key) {
      return DBUtil.performBlocking(this.db, false, true, connection -> {
         SQLiteStatement statement = connection.prepare("DELETE FROM device_state WHERE device_id = ? AND `key` = ?");
         try {
            statement.bindText(1, deviceId);
            statement.bindText(2, key);
            statement.step();
            // Counts the rows this DELETE changed, giving 0 when no row had that device and key.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
         } finally {
            statement.close();
         }
      });
   }

   @Override
   public int deleteDevice(String deviceId) {
      return DBUtil.performBlocking(this.db, false, true, connection -> {
         SQLiteStatement statement = connection.prepare("DELETE FROM device_state WHERE device_id = ?");
         try {
            statement.bindText(1, deviceId);
            statement.step();
            // Returns how many keys of that device were removed, 0 if it had none.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
         } finally {
            statement.close();
         }
      });
   }
}
