/*
 * Implements the devices table on Room's connection API. getAll reads every row, in rowid order,
 * into DeviceEntity values. insertAll and upsert both go through one upsert adapter, which is
 * built from an insert adapter and an update adapter, and deleteById runs a single DELETE. Both
 * adapters fill their fourteen column parameters through bindRow, so its positions must match the
 * column lists in both queries. Each call runs synchronously inside DBUtil.performBlocking: getAll
 * runs read-only outside a transaction, and the writes run in a transaction.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** DeviceDao over Room's connection API; every value reaches SQL as a bound parameter. */
public final class DeviceDao_Impl implements DeviceDao {
   public final RoomDatabase db;
   public final EntityInsertAdapter<DeviceEntity> insertAdapter;
   // An upsert updates a stored row in place, so the device keeps its rowid and with it its place
   // in getAll(); INSERT OR REPLACE would move it to the end.
   public final EntityUpsertAdapter<DeviceEntity> upsertAdapter;
   /** Updates the stored row with the entity's id (also the update half of upsertAdapter). */
   public final EntityDeleteOrUpdateAdapter<DeviceEntity> updateAdapter;

   public DeviceDao_Impl(RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new EntityInsertAdapter<DeviceEntity>() {
         @Override
         protected String createQuery() {
            // A plain INSERT with no conflict clause: when the id already exists, Room's upsert
            // adapter runs the update adapter instead of replacing the row.
            return "INSERT INTO `devices` (`id`,`integration`,`kind`,`display_name`,`address`,`bluetooth_name`,`capabilities`,`enabled`,"
                  + "`wheel_circumference_mm`,`battery_percent`,`battery_updated_at`,`added_at`,`last_synced_at`,`id_salt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, DeviceEntity entity) {
            DeviceDao_Impl.this.bindRow(statement, entity);
         }
      };
      this.updateAdapter = new EntityDeleteOrUpdateAdapter<DeviceEntity>() {
         @Override
         protected String createQuery() {
            // Every column is rewritten, id included; parameter 15 in the WHERE clause carries the
            // same id, so the row's id never changes.
            return "UPDATE `devices` SET `id` = ?,`integration` = ?,`kind` = ?,`display_name` = ?,`address` = ?,`bluetooth_name` = ?,`capabilities` = ?,"
                  + "`enabled` = ?,`wheel_circumference_mm` = ?,`battery_percent` = ?,`battery_updated_at` = ?,`added_at` = ?,`last_synced_at` = ?,`id_salt` = ?"
                  + " WHERE `id` = ?";
         }

         @Override
         protected void bind(SQLiteStatement statement, DeviceEntity entity) {
            DeviceDao_Impl.this.bindRow(statement, entity);
            statement.bindText(15, entity.id);
         }
      };
      // The upsert adapter is built last because it takes the two adapters above; built earlier,
      // it would receive nulls.
      this.upsertAdapter = new EntityUpsertAdapter<>(this.insertAdapter, this.updateAdapter);
   }

   /**
    * Positions 1 to 14 follow the column order of both queries. The nullable columns go through
    * the helpers below. id, kind, displayName, address, capabilities and idSalt are bound as they
    * are.
    */
   void bindRow(SQLiteStatement statement, DeviceEntity entity) {
      statement.bindText(1, entity.id);
      bindNullableText(statement, 2, entity.integration);
      statement.bindText(3, entity.kind);
      statement.bindText(4, entity.displayName);
      statement.bindText(5, entity.address);
      bindNullableText(statement, 6, entity.bluetoothName);
      statement.bindText(7, entity.capabilities);
      // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll reads any
      // non-zero value back as true.
      statement.bindLong(8, entity.enabled ? 1L : 0L);
      bindNullableLong(statement, 9, entity.wheelCircumferenceMm);
      bindNullableLong(statement, 10, entity.batteryPercent);
      bindNullableLong(statement, 11, entity.batteryUpdatedAt);
      statement.bindLong(12, entity.addedAt);
      bindNullableLong(statement, 13, entity.lastSyncedAt);
      statement.bindText(14, entity.idSalt);
   }

   static void bindNullableText(SQLiteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindText(index, value);
      }
   }

   /**
    * Taking Number lets both the Integer and the Long fields use this helper; a wheel of 2100
    * binds as 2100L.
    */
   static void bindNullableLong(SQLiteStatement statement, int index, Number value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindLong(index, value.longValue());
      }
   }

   @Override
   public List<DeviceEntity> getAll() {
      return DBUtil.performBlocking(this.db, true, false, connection -> {
         // Ordering by rowid returns devices in insertion order, which upsert keeps because it
         // updates rows in place.
         SQLiteStatement query = connection.prepare("SELECT * FROM devices ORDER BY rowid");
         try {
            // Columns are found by name, so the table's column order does not matter.
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
            int integration = SQLiteStatementUtil.getColumnIndexOrThrow(query, "integration");
            int kind = SQLiteStatementUtil.getColumnIndexOrThrow(query, "kind");
            int displayName = SQLiteStatementUtil.getColumnIndexOrThrow(query, "display_name");
            int address = SQLiteStatementUtil.getColumnIndexOrThrow(query, "address");
            int bluetoothName = SQLiteStatementUtil.getColumnIndexOrThrow(query, "bluetooth_name");
            int capabilities = SQLiteStatementUtil.getColumnIndexOrThrow(query, "capabilities");
            int enabled = SQLiteStatementUtil.getColumnIndexOrThrow(query, "enabled");
            int wheel = SQLiteStatementUtil.getColumnIndexOrThrow(query, "wheel_circumference_mm");
            int battery = SQLiteStatementUtil.getColumnIndexOrThrow(query, "battery_percent");
            int batteryAt = SQLiteStatementUtil.getColumnIndexOrThrow(query, "battery_updated_at");
            int addedAt = SQLiteStatementUtil.getColumnIndexOrThrow(query, "added_at");
            int syncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(query, "last_synced_at");
            int idSalt = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id_salt");
            ArrayList<DeviceEntity> list = new ArrayList<>();
            while (query.step()) {
               // Each nullable column is checked with isNull before it is read, because getLong on
               // NULL gives 0 and the entity keeps null apart from 0. The int columns are narrowed
               // from long with a cast.
               list.add(new DeviceEntity(query.getText(id), query.isNull(integration) ? null : query.getText(integration), query.getText(kind),
                     query.getText(displayName), query.getText(address), query.isNull(bluetoothName) ? null : query.getText(bluetoothName),
                     query.getText(capabilities), query.getLong(enabled) != 0L, query.isNull(wheel) ? null : (int)query.getLong(wheel),
                     query.isNull(battery) ? null : (int)query.getLong(battery), query.isNull(batteryAt) ? null : query.getLong(batteryAt),
                     query.getLong(addedAt), query.isNull(syncedAt) ? null : query.getLong(syncedAt), query.getText(idSalt)));
            }
            return list;
         } finally {
            // Runs even when a column lookup throws, so the prepared statement is always closed.
            query.close();
         }
      });
   }

   @Override
   public void insertAll(List<DeviceEntity> devices) {
      DBUtil.performBlocking(this.db, false, true, connection -> {
         // Each device in the list is upserted in turn, all inside the one transaction.
         this.upsertAdapter.upsert(connection, devices);
         return null;
      });
   }

   @Override
   public void upsert(DeviceEntity device) {
      DBUtil.performBlocking(this.db, false, true, connection -> {
         this.upsertAdapter.upsert(connection, device);
         return null;
      });
   }

   @Override
   public int deleteById(String id) {
      return DBUtil.performBlocking(this.db, false, true, connection -> {
         SQLiteStatement statement = connection.prepare("DELETE FROM devices WHERE id = ?");
         try {
            statement.bindText(1, id);
            statement.step();
            // Room reads SQLite's changes() here, the row count of the DELETE just run: 0 when no
            // device had this id, otherwise 1 per removed row.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
         } finally {
            statement.close();
         }
      });
   }
}
