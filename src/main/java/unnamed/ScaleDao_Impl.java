/*
 * Implements ScaleDao with Room's SQLiteConnection API. Blocking calls go through
 * DBUtil.performBlocking. Its flags mark reads as read-only and outside a transaction, and writes
 * as writable inside one. Each read prepares a statement, binds the key values, turns the rows
 * into entities with readAll and closes the statement in a finally block. UPDATE and DELETE calls
 * hand their statement to change, which runs it and returns the changed-row count. latest wraps
 * the same kind of read in a Flow that Room re-runs when scale_weigh_ins changes.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** ScaleDao over Room's connection API; every value reaches SQL as a bound parameter. */
public final class ScaleDao_Impl implements ScaleDao {
   public final RoomDatabase db;
   public final EntityInsertAdapter<ScaleWeighInEntity> insertAdapter;

   public ScaleDao_Impl(RoomDatabase db) {
      this.db = db;
      this.insertAdapter = new EntityInsertAdapter<ScaleWeighInEntity>() {
         @Override
         protected String createQuery() {
            // With OR REPLACE, a new row that clashes with a stored one on a unique constraint
            // takes its place, so upsert never fails on a key it has already seen.
            return "INSERT OR REPLACE INTO `scale_weigh_ins` (`scale_timestamp`,`profile`,`time_millis`,`weight_kg`,`heart_rate_bpm`,`impedance_low_ohm`,"
                  + "`impedance_high_ohm`,`updated_millis`,`written_millis`,`device_salt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, ScaleWeighInEntity entity) {
            // Parameter positions 1 to 10 must follow the column order in createQuery. Nullable
            // fields go through the shared helpers of the other DAOs.
            statement.bindLong(1, entity.scaleTimestamp);
            statement.bindLong(2, entity.profile);
            statement.bindLong(3, entity.timeMillis);
            SleepDao_Impl.bindNullableDouble(statement, 4, entity.weightKg);
            DeviceDao_Impl.bindNullableLong(statement, 5, entity.heartRateBpm);
            SleepDao_Impl.bindNullableDouble(statement, 6, entity.impedanceLowOhm);
            SleepDao_Impl.bindNullableDouble(statement, 7, entity.impedanceHighOhm);
            statement.bindLong(8, entity.updatedMillis);
            DeviceDao_Impl.bindNullableLong(statement, 9, entity.writtenMillis);
            statement.bindText(10, entity.deviceSalt);
         }
      };
   }

   /**
    * Looks up each column index by name once, before the first row, so it works with SELECT * in
    * any column order and throws when a column is missing. Nullable columns are checked with
    * isNull before reading, because reading NULL as a number would give 0 instead of null. profile
    * and heart_rate_bpm are narrowed from long to int.
    */
   static ArrayList<ScaleWeighInEntity> readAll(SQLiteStatement query) {
      int scaleTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(query, "scale_timestamp");
      int profile = SQLiteStatementUtil.getColumnIndexOrThrow(query, "profile");
      int time = SQLiteStatementUtil.getColumnIndexOrThrow(query, "time_millis");
      int weight = SQLiteStatementUtil.getColumnIndexOrThrow(query, "weight_kg");
      int heartRate = SQLiteStatementUtil.getColumnIndexOrThrow(query, "heart_rate_bpm");
      int low = SQLiteStatementUtil.getColumnIndexOrThrow(query, "impedance_low_ohm");
      int high = SQLiteStatementUtil.getColumnIndexOrThrow(query, "impedance_high_ohm");
      int updated = SQLiteStatementUtil.getColumnIndexOrThrow(query, "updated_millis");
      int written = SQLiteStatementUtil.getColumnIndexOrThrow(query, "written_millis");
      int salt = SQLiteStatementUtil.getColumnIndexOrThrow(query, "device_salt");
      ArrayList<ScaleWeighInEntity> list = new ArrayList<>();
      while (query.step()) {
         list.add(new ScaleWeighInEntity(query.getLong(scaleTimestamp), (int)query.getLong(profile), query.getLong(time),
               query.isNull(weight) ? null : query.getDouble(weight), query.isNull(heartRate) ? null : (int)query.getLong(heartRate),
               query.isNull(low) ? null : query.getDouble(low), query.isNull(high) ? null : query.getDouble(high), query.getLong(updated),
               query.isNull(written) ? null : query.getLong(written), query.getText(salt)));
      }
      return list;
   }

   /**
    * One step completes an UPDATE or DELETE. The statement is closed in finally even when step
    * throws. The result is the count SQLiteConnectionUtil reports for the connection.
    */
   static int change(SQLiteConnection connection, SQLiteStatement statement) {
      try {
         statement.step();
         return SQLiteConnectionUtil.getTotalChangedRows(connection);
      } finally {
         statement.close();
      }
   }

   @Override
   public ScaleWeighInEntity find(long scaleTimestamp, int profile, String deviceSalt) {
      // Returns the first matching row, or null when none matches.
      return DBUtil.performBlocking(this.db, true, false, connection -> {
         SQLiteStatement query = connection.prepare("SELECT * FROM scale_weigh_ins WHERE scale_timestamp = ? AND profile = ? AND device_salt = ?");
         try {
            query.bindLong(1, scaleTimestamp);
            query.bindLong(2, profile);
            query.bindText(3, deviceSalt);
            ArrayList<ScaleWeighInEntity> list = readAll(query);
            return list.isEmpty() ? null : list.get(0);
         } finally {
            query.close();
         }
      });
   }

   @Override
   public void upsert(ScaleWeighInEntity weighIn) {
      DBUtil.performBlocking(this.db, false, true, connection -> {
         this.insertAdapter.insert(connection, weighIn);
         return null;
      });
   }

   @Override
   public List<ScaleWeighInEntity> pending() {
      return DBUtil.performBlocking(this.db, true, false, connection -> {
         // The explicit IS NULL is needed because comparing NULL with < is never true. For
         // example, written 1500 and updated 2000 is pending, while written 2000 and updated 2000
         // is not.
         SQLiteStatement query = connection.prepare(
               "SELECT * FROM scale_weigh_ins WHERE written_millis IS NULL OR written_millis < updated_millis ORDER BY time_millis");
         try {
            return readAll(query);
         } finally {
            query.close();
         }
      });
   }

   @Override
   public int updateVersion(long scaleTimestamp, int profile, String deviceSalt, long writtenMillis) {
      // Returns 0 when no row has this key, and nothing is written then.
      return DBUtil.performBlocking(this.db, false, true, connection -> {
         SQLiteStatement statement = connection.prepare(
               "UPDATE scale_weigh_ins SET written_millis = ? WHERE scale_timestamp = ? AND profile = ? AND device_salt = ?");
         statement.bindLong(1, writtenMillis);
         statement.bindLong(2, scaleTimestamp);
         statement.bindLong(3, profile);
         statement.bindText(4, deviceSalt);
         return change(connection, statement);
      });
   }

   @Override
   public Flow<ScaleWeighInEntity> latest() {
      // The second argument keeps the query outside a transaction. Listing scale_weigh_ins makes
      // any change to that table re-run the query and emit the new newest row, or null once the
      // table is empty.
      return FlowUtil.createFlow(this.db, false, new String[]{"scale_weigh_ins"}, connection -> {
         SQLiteStatement query = connection.prepare("SELECT * FROM scale_weigh_ins ORDER BY time_millis DESC LIMIT 1");
         try {
            ArrayList<ScaleWeighInEntity> list = readAll(query);
            return list.isEmpty() ? null : list.get(0);
         } finally {
            query.close();
         }
      });
   }

   @Override
   public int deleteBefore(long beforeMillis) {
      return DBUtil.performBlocking(this.db, false, true, connection -> {
         // The comparison is strict, so a row at exactly beforeMillis is kept.
         SQLiteStatement statement = connection.prepare("DELETE FROM scale_weigh_ins WHERE time_millis < ?");
         statement.bindLong(1, beforeMillis);
         return change(connection, statement);
      });
   }

   @Override
   public int deleteLast() {
      // On an empty table the subquery yields NULL, rowid = NULL matches no row, and the result is
      // 0. When several rows share the newest time_millis, only the one the subquery returns is
      // deleted.
      return DBUtil.performBlocking(this.db, false, true, connection -> change(connection,
            connection.prepare("DELETE FROM scale_weigh_ins WHERE rowid = (SELECT rowid FROM scale_weigh_ins ORDER BY time_millis DESC LIMIT 1)")));
   }
}
