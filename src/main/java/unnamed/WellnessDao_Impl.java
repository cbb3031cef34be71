/*
 * Stores and reads wellness samples in the garmin_wellness_samples table through Room's connection
 * API. Writes go through one insert adapter that binds each sample's four fields to its statement.
 * Reads prepare a filtered SELECT, bind the filters and pass the statement to readAll, which turns
 * every row into a sample. Each call runs inside DBUtil.performBlocking: writes in a transaction,
 * reads read-only.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** WellnessDao over Room's connection API; every value reaches SQL as a bound parameter. */
public final class WellnessDao_Impl implements WellnessDao {
   public final RoomDatabase db;
   public final EntityInsertAdapter<WellnessSample> insertAdapter;

   public WellnessDao_Impl(RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new EntityInsertAdapter<WellnessSample>() {
         @Override
         protected String createQuery() {
            // A new row whose key clashes with a stored one replaces it instead of failing.
            return "INSERT OR REPLACE INTO `garmin_wellness_samples` (`metric`,`time_millis`,`value`,`device_salt`) VALUES (?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, WellnessSample entity) {
            // Indexes are 1-based and follow the column list above: metric, time_millis, value,
            // device_salt.
            statement.bindText(1, entity.metric);
            statement.bindLong(2, entity.timeMillis);
            statement.bindLong(3, entity.value);
            statement.bindText(4, entity.deviceSalt);
         }
      };
   }

   static ArrayList<WellnessSample> readAll(SQLiteStatement query) {
      // Columns are found by name because SELECT * does not fix their positions.
      int metric = SQLiteStatementUtil.getColumnIndexOrThrow(query, "metric");
      int time = SQLiteStatementUtil.getColumnIndexOrThrow(query, "time_millis");
      int value = SQLiteStatementUtil.getColumnIndexOrThrow(query, "value");
      int deviceSalt = SQLiteStatementUtil.getColumnIndexOrThrow(query, "device_salt");
      ArrayList<WellnessSample> list = new ArrayList<>();
      // step() is false once the rows run out, so an empty result gives an empty list.
      while (query.step()) {
         list.add(new WellnessSample(query.getText(metric), query.getLong(time), query.getLong(value), query.getText(deviceSalt)));
      }
      return list;
   }

   @Override
   public void insertAll(List<WellnessSample> samples) {
      // Not read-only and in a transaction, so one call writes the whole list together.
      DBUtil.performBlocking(this.db, false, true, connection -> {
         this.insertAdapter.insert(connection, samples);
         return null;
      });
   }

   @Override
   public List<WellnessSample> range(String metric, long fromMillis, long toMillis, String deviceSalt) {
      return DBUtil.performBlocking(this.db, true, false, connection -> {
         SQLiteStatement query = connection.prepare(
               "SELECT * FROM garmin_wellness_samples WHERE metric = ? AND time_millis >= ? AND time_millis < ? AND device_salt = ? ORDER BY time_millis");
         try {
            query.bindText(1, metric);
            query.bindLong(2, fromMillis);
            query.bindLong(3, toMillis);
            query.bindText(4, deviceSalt);
            return readAll(query);
         } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            query.close();
         }
      });
   }

   @Override
   public WellnessSample latest(String metric, String deviceSalt) {
      return DBUtil.performBlocking(this.db, true, false, connection -> {
         SQLiteStatement query = connection.prepare(
               "SELECT * FROM garmin_wellness_samples WHERE metric = ? AND device_salt = ? ORDER BY time_millis DESC LIMIT 1");
         try {
            query.bindText(1, metric);
            query.bindText(2, deviceSalt);
            ArrayList<WellnessSample> list = readAll(query);
            // When nothing matches, the result is null rather than an exception.
            return list.isEmpty() ? null : list.get(0);
         } finally {
            query.close();
         }
      });
   }
}
