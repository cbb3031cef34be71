/*
 * Exercises the per-device key/value store on an in-memory Room database. A second store is built
 * over the same DAO, so reads show what the first one wrote to the table. One test checks that
 * putting null deletes a key and that remove drops a whole device. The other checks that seeding
 * copies only devices in the known set and keeps keys already stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.obdelix.openwatch.data.local.OpenWatchDatabase;

/** The device_state key/value store over the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementStoreTest {
   /**
    * allowMainThreadQueries lets the DAO run on the test thread; the database is closed after each
    * test.
    */
   final OpenWatchDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OpenWatchDatabase.class)
         .allowMainThreadQueries().build();
   // Runs each write at once, so the table can be read back right after a call.
   final Executor direct = Runnable::run;

   @After
   public void close() {
      db.close();
   }

   MeasurementStore open() {
      return new MeasurementStore(db.deviceStateDao(), direct);
   }

   @Test
   public void valuesSurviveAReloadAndNullOrRemoveDeletesThem() {
      MeasurementStore store = open();
      store.put("dev1", "glucose.last_sequence", "41");
      store.put("dev1", "measurement.hr_1", "raw1;1;0;00;");
      store.put("dev2", "user_id", "3");
      // A null value for an existing key deletes it, so it is gone after the reload.
      store.put("dev1", "measurement.hr_1", null);
      store.remove("dev2");

      MeasurementStore reopened = open();
      assertEquals("41", reopened.read("dev1", "glucose.last_sequence"));
      assertNull(reopened.read("dev1", "measurement.hr_1"));
      assertNull(reopened.read("dev2", "user_id"));
      // Reads byDevice directly: after the null put, dev1 holds just one key.
      assertEquals(Set.of("glucose.last_sequence"), reopened.byDevice.get("dev1").keySet());
   }

   @Test
   public void seedingAdoptsOnlyKnownDevicesAndNeverOverwrites() {
      MeasurementStore store = open();
      store.put("watch", "hr_cursor", "9000");
      // "gone" is outside the known set and is skipped; "watch" gains skin_medians but keeps its
      // stored hr_cursor of 9000 over the seeded 5000.
      store.maybeSeed(Map.of("watch", Map.of("hr_cursor", "5000", "skin_medians", "x"), "gone", Map.of("hr_cursor", "1")),
            Set.of("watch"));

      MeasurementStore reopened = open();
      assertEquals("9000", reopened.read("watch", "hr_cursor"));
      assertEquals("x", reopened.read("watch", "skin_medians"));
      assertNull(reopened.read("gone", "hr_cursor"));
   }
}
