/*
 * Tests WearSyncCursors over a MeasurementStore backed by an in-memory Room database. Building a
 * WearSyncCursors copies the per-device cursor and skin-median keys of the wearos_sync_cursors
 * shared preferences into the store, but not an unrelated other_ key. It then sets
 * adopted_into_device_state, so a later construction copies nothing. getCursor returns a stored
 * millisecond value as an Instant, or EPOCH when none is stored. getSkinMedians parses
 * comma-separated value@date/count entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.obdelix.openwatch.data.local.OpenWatchDatabase;

/** Wear OS sync cursors: the one-time adoption of the legacy prefs and the stored skin medians. */
@RunWith(RobolectricTestRunner.class)
public class WearSyncCursorsTest {
   private Context context;
   private OpenWatchDatabase db;
   private ExecutorService executor;
   private BleDeviceRepository devices;
   private MeasurementStore store;

   @Before
   public void setUp() {
      context = RuntimeEnvironment.getApplication();
      db = Room.inMemoryDatabaseBuilder(context, OpenWatchDatabase.class).allowMainThreadQueries().build();
      executor = Executors.newSingleThreadExecutor();
      devices = new BleDeviceRepository(db.deviceDao(), context, executor,
            new HashSet<>(Arrays.asList("BLE_STANDARD", "GARMIN", "WEAROS", "XIAOMI")));
      store = new MeasurementStore(db.deviceStateDao(), executor);
   }

   @After
   public void tearDown() {
      executor.shutdownNow();
      db.close();
   }

   @Test
   public void legacyCursorsAreAdoptedOnceForKnownDevices() {
      AccountItem watch = BleDeviceRepository.addDevice(devices, "Watch", "aa:bb:cc:dd:ee:01", "WEAR", Collections.emptySet(), null, null);
      SharedPreferences legacy = context.getSharedPreferences("wearos_sync_cursors", 0);
      // A legacy key is the store key, an underscore and the device id. other_ is a key the
      // adoption must leave out. commit, unlike apply, finishes the write before the next line
      // reads the file.
      legacy.edit().putLong("hr_cursor_" + watch.id, 5000L).putString("skin_medians_" + watch.id, "36.1@2026-01-02/7")
            .putLong("other_" + watch.id, 1L).commit();

      WearSyncCursors cursors = new WearSyncCursors(store, devices, context);
      assertEquals(Instant.ofEpochMilli(5000L), cursors.getCursor(watch.id, "hr_cursor"));
      assertEquals(Collections.singletonList(new DatedValue(LocalDate.of(2026, 1, 2), 36.1, 7)), cursors.getSkinMedians(watch.id));
      assertNull(store.read(watch.id, "other"));
      assertTrue(legacy.getBoolean("adopted_into_device_state", false));

      // A later change to the legacy file is not adopted again.
      legacy.edit().putLong("sleep_cursor_" + watch.id, 7L).commit();
      // A fresh instance over the same store. The sleep cursor, written after adoption, is not
      // copied, so the first instance reads EPOCH for it.
      new WearSyncCursors(store, devices, context);
      assertEquals(Instant.EPOCH, cursors.getCursor(watch.id, "sleep_cursor"));
   }

   @Test
   public void skinMediansSkipUnreadableEntriesAndKeepADateOrCountThatIsMissing() {
      WearSyncCursors cursors = new WearSyncCursors(store, devices, context);
      // Traced entries: x@2026-01-03/1 has no number and is dropped. 35.9@bad/2 gives a null date
      // and a count of 0. 36.0@2026-01-04/-3 keeps its date, with a count of 0.
      store.put("w", "skin_medians", "36.1@2026-01-02/7,x@2026-01-03/1,35.9@bad/2,36.0@2026-01-04/-3");
      assertEquals(Arrays.asList(new DatedValue(LocalDate.of(2026, 1, 2), 36.1, 7), new DatedValue(null, 35.9, 0),
            new DatedValue(LocalDate.of(2026, 1, 4), 36.0, 0)), cursors.getSkinMedians("w"));
   }
}
