/*
 * Implements the sleep-minute store on Room's connection API. Inserts go through an entity adapter
 * that binds each RecordEntity to one insert statement, while reads and deletes prepare their own
 * statements. Every method runs its work through DBUtil.performBlocking and blocks the calling
 * thread until it finishes.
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

/** SleepDao over Room's connection API; every value reaches SQL as a bound parameter. */
public final class SleepDao_Impl implements SleepDao {
   public final RoomDatabase db;
   public final EntityInsertAdapter<RecordEntity> insertAdapter;

   public SleepDao_Impl(RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new EntityInsertAdapter<RecordEntity>() {
         @Override
         protected String createQuery() {
            // The column list fixes the parameter order that bind must follow. OR REPLACE makes a
            // row that clashes on the table's unique key overwrite the stored row instead of
            // failing.
            return "INSERT OR REPLACE INTO `garmin_sleep_minutes` (`time_millis`,`type`,`heart_rate`,`movement`,`activity`,`tz_offset_seconds`,`features`,`device_salt`)"
                  + " VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, RecordEntity entity) {
            // Indexes start at 1 and follow the column list. Heart_rate, movement and activity
            // take the entity's value, status and data getters, so reordering either side would
            // swap the stored columns.
            statement.bindLong(1, entity.getTimeMillis());
            statement.bindText(2, entity.getType());
            bindNullableDouble(statement, 3, entity.getValue());
            bindNullableDouble(statement, 4, entity.getStatus());
            bindNullableDouble(statement, 5, entity.getData());
            statement.bindLong(6, entity.getTzOffset());
            // A null features array is written as SQL NULL rather than passed to bindBlob.
            byte[] features = entity.getExtra();
            if (features == null) {
               statement.bindNull(7);
            } else {
               statement.bindBlob(7, features);
            }
            statement.bindText(8, entity.getDeviceSalt());
         }
      };
   }

   /**
    * Used for the three nullable numeric columns: null becomes SQL NULL, and any other value is
    * unboxed into bindDouble.
    */
   static void bindNullableDouble(SQLiteStatement statement, int index, Double value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindDouble(index, value);
      }
   }

   @Override
   public void insertAll(List<RecordEntity> minutes) {
      // Write access inside one transaction, so the whole list is stored together. A failure
      // part-way rolls back every row of the call.
      DBUtil.performBlocking(this.db, false, true, connection -> {
         this.insertAdapter.insert(connection, minutes);
         return null;
      });
   }

   @Override
   public List<RecordEntity> range(long fromMillis, long toMillis, String deviceSalt) {
      // Read-only and outside a transaction. The lower bound is inclusive and the upper exclusive,
      // so the windows [0, 60000) and [60000, 120000) never both return the same minute.
      return DBUtil.performBlocking(this.db, true, false, connection -> {
         SQLiteStatement query = connection.prepare(
               "SELECT * FROM garmin_sleep_minutes WHERE time_millis >= ? AND time_millis < ? AND device_salt = ? ORDER BY time_millis");
         try {
            query.bindLong(1, fromMillis);
            query.bindLong(2, toMillis);
            query.bindText(3, deviceSalt);
            // Column positions are looked up by name once, before stepping, because SELECT * fixes
            // no order. A missing column throws.
            int time = SQLiteStatementUtil.getColumnIndexOrThrow(query, "time_millis");
            int type = SQLiteStatementUtil.getColumnIndexOrThrow(query, "type");
            int heartRate = SQLiteStatementUtil.getColumnIndexOrThrow(query, "heart_rate");
            int movement = SQLiteStatementUtil.getColumnIndexOrThrow(query, "movement");
            int activity = SQLiteStatementUtil.getColumnIndexOrThrow(query, "activity");
            int offset = SQLiteStatementUtil.getColumnIndexOrThrow(query, "tz_offset_seconds");
            int features = SQLiteStatementUtil.getColumnIndexOrThrow(query, "features");
            int salt = SQLiteStatementUtil.getColumnIndexOrThrow(query, "device_salt");
            ArrayList<RecordEntity> list = new ArrayList<>();
            while (query.step()) {
               // Checking isNull first keeps SQL NULL as null instead of 0.0 or an empty array.
               // The offset is read as a long and narrowed to int.
               list.add(new RecordEntity(query.getLong(time), query.getText(type), query.isNull(heartRate) ? null : query.getDouble(heartRate),
                     query.isNull(movement) ? null : query.getDouble(movement), query.isNull(activity) ? null : query.getDouble(activity),
                     (int)query.getLong(offset), query.isNull(features) ? null : query.getBlob(features), query.getText(salt)));
            }
            return list;
         } finally {
            // The statement is closed even when binding or stepping throws.
            query.close();
         }
      });
   }

   @Override
   public int deleteBefore(long beforeMillis) {
      return DBUtil.performBlocking(this.db, false, true, connection -> {
         SQLiteStatement statement = connection.prepare("DELETE FROM garmin_sleep_minutes WHERE time_millis < ?");
         try {
            statement.bindLong(1, beforeMillis);
            // Step runs the DELETE once. The changed-row count is then read from the same
            // connection and returned as the method's result.
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
         } finally {
            statement.close();
         }
      });
   }
}
