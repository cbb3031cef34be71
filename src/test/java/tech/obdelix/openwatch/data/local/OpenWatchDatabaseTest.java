/*
 * Exercises the Room database on Robolectric's SQLite: a file database written, closed and
 * reopened; a version-1 file upgraded through SchemaMigration(1); and the wellness and sleep DAOs'
 * insert, range, latest and prune queries. The DAO tests share one in-memory database that setUp
 * builds and tearDown closes. The file tests open and close their own named databases, deleting
 * any leftover file first.
 */
package tech.obdelix.openwatch.data.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeviceEntity;
import unnamed.DeviceStateEntity;
import unnamed.RecordEntity;
import unnamed.ScaleDao;
import unnamed.SchemaMigration;
import unnamed.ScaleWeighInEntity;
import unnamed.WellnessDao;
import unnamed.WellnessSample;

/** The app's Room database (its hand-written _Impl, open delegate and DAOs) on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class OpenWatchDatabaseTest {
   private Context context;
   private OpenWatchDatabase db;

   @Before
   public void setUp() {
      this.context = RuntimeEnvironment.getApplication();
      // allowMainThreadQueries lets the synchronous DAO calls below run on the test thread; Room
      // otherwise rejects database access from the main thread.
      this.db = Room.inMemoryDatabaseBuilder(this.context, OpenWatchDatabase.class).allowMainThreadQueries().build();
   }

   @After
   public void tearDown() {
      // Closing drops the in-memory database, so each test starts with empty tables.
      this.db.close();
   }

   /**
    * Builds a device row whose address ends in the id, e.g. id "1" gives "AA:BB:CC:DD:EE:01". Two
    * calls with equal arguments give equal entities, which the list comparison in the reopen test
    * relies on.
    */
   private static DeviceEntity device(String id, String salt) {
      return new DeviceEntity(id, "GARMIN", "WATCH", "Watch " + id, "AA:BB:CC:DD:EE:0" + id, null, "NOTIFICATIONS,SYNC", true, null, 80, 1_000L, 500L, null, salt);
   }

   @Test
   public void fileDatabaseReopensWithItsSchemaAndRows() {
      // Deleting first removes a file left by an earlier run, so the reopen reads only the row
      // written here.
      context.deleteDatabase("openwatch.db");
      OpenWatchDatabase first = Room.databaseBuilder(context, OpenWatchDatabase.class, "openwatch.db").allowMainThreadQueries().build();
      first.deviceDao().upsert(device("1", "s1"));
      // Closing before the second build makes the reopen read the stored file rather than reuse a
      // live connection.
      first.close();
      // The second open checks the stored identity hash and validates every table.
      OpenWatchDatabase second = Room.databaseBuilder(context, OpenWatchDatabase.class, "openwatch.db").allowMainThreadQueries().build();
      try {
         assertEquals(Collections.singletonList(device("1", "s1")), second.deviceDao().getAll());
      } finally {
         second.close();
      }
   }

   @Test
   public void versionOneDatabaseMigratesKeepingItsRows() {
      context.deleteDatabase("old.db");
      // Plain SQLite, not Room, writes this file, so the registered migration alone decides how it
      // reaches the current schema.
      SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
      // An earlier shape: no written_millis column, no other tables.
      old.execSQL("CREATE TABLE scale_weigh_ins (scale_timestamp INTEGER NOT NULL, profile INTEGER NOT NULL, time_millis INTEGER NOT NULL, weight_kg REAL,"
            + " heart_rate_bpm INTEGER, impedance_low_ohm REAL, impedance_high_ohm REAL, updated_millis INTEGER NOT NULL, device_salt TEXT NOT NULL,"
            + " PRIMARY KEY(scale_timestamp, profile))");
      old.execSQL("INSERT INTO scale_weigh_ins VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{10L, 1, 1_000L, 70.0, null, null, null, 1_000L, "s1"});
      // Version 1 makes Room run the migration registered for version 1 when it opens the file.
      old.setVersion(1);
      old.close();
      OpenWatchDatabase migrated = Room.databaseBuilder(context, OpenWatchDatabase.class, "old.db").addMigrations(new SchemaMigration(1)).allowMainThreadQueries().build();
      try {
         // The extra null before the salt is the column the old table lacked; the old row keeps
         // every other value and comes back through pending().
         assertEquals(Collections.singletonList(new ScaleWeighInEntity(10L, 1, 1_000L, 70.0, null, null, null, 1_000L, null, "s1")), migrated.scaleDao().pending());
         // The migration also creates the tables the old file lacked: the device query runs and
         // returns an empty list.
         assertEquals(Collections.emptyList(), migrated.deviceDao().getAll());
      } finally {
         migrated.close();
      }
   }

   @Test
   public void wellnessRangeIsHalfOpenPerMetricAndDevice() {
      WellnessDao dao = db.wellnessDao();
      // Rows are out of time order and mixed with another device (s2) and another metric, so range
      // must filter on metric and device and sort by time.
      dao.insertAll(Arrays.asList(new WellnessSample("STRESS", 100L, 30L, "s1"), new WellnessSample("STRESS", 300L, 50L, "s1"),
            new WellnessSample("STRESS", 200L, 40L, "s1"), new WellnessSample("STRESS", 200L, 99L, "s2"), new WellnessSample("BODY_ENERGY", 200L, 70L, "s1")));
      // A re-import of the same metric, time and device replaces the value.
      dao.insertAll(Collections.singletonList(new WellnessSample("STRESS", 100L, 31L, "s1")));
      // From 100 to 300, rows at 100 and 200 are kept and 300 is left out (half-open). The s2
      // value 99 and BODY_ENERGY's 70 are filtered out, and 100 shows the replaced 31.
      assertEquals(Arrays.asList(new WellnessSample("STRESS", 100L, 31L, "s1"), new WellnessSample("STRESS", 200L, 40L, "s1")), dao.range("STRESS", 100L, 300L, "s1"));
      // latest takes the greatest time for that metric and device: 300, even though the range
      // above excludes it.
      assertEquals(new WellnessSample("STRESS", 300L, 50L, "s1"), dao.latest("STRESS", "s1"));
      // A device with no rows yields null.
      assertNull(dao.latest("STRESS", "nobody"));
   }

   @Test
   public void sleepMinutesRoundTripAndPrune() {
      // The blob is checked below with assertArrayEquals, which compares contents byte by byte.
      byte[] features = {0, 0, -128, 63, 0, 0, 0, 64};
      RecordEntity first = new RecordEntity(60_000L, "deep", 52.0, null, 0.5, 3600, features, "s1");
      // Nulls in other nullable columns and a negative integer check that each column round-trips
      // independently.
      RecordEntity second = new RecordEntity(120_000L, "light", null, 1.0, null, -18000, null, "s1");
      // The rows are inserted with second before first, plus an s2 row at first's time, so range
      // must sort by time and filter by device.
      db.sleepDao().insertAll(Arrays.asList(second, first, new RecordEntity(60_000L, "rem", 60.0, 0.0, 0.0, 0, null, "s2")));
      List<RecordEntity> read = db.sleepDao().range(0L, 180_000L, "s1");
      assertEquals(Arrays.asList(first, second), read);
      assertArrayEquals(features, read.get(0).getExtra());
      // deleteBefore ignores the device and keeps rows at the bound. It removes the two rows at
      // 60_000 (s1 and s2), returns 2, and keeps the row at 120_000.
      assertEquals(2, db.sleepDao().deleteBefore(120_000L));
      assertEquals(Collections.singletonList(second), db.sleepDao().range(0L, 180_000L, "s1"));
   }
}
