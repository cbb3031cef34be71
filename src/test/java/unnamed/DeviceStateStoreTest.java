/*
 * Checks DeviceStateStore, which keeps per-device settings in the device_state table through a
 * MeasurementStore over an in-memory Room database. On construction it copies the legacy
 * garmin_device_state preferences of the devices it is given into that table once. Reads are typed
 * as booleans, a SyncInterval, capability sets and string lists, and the cases here show
 * unreadable stored text giving a fallback rather than an error. Each test gets its own database
 * and single-thread executor and shuts both down afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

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

/** Per-device watch settings: legacy adoption from garmin_device_state and typed reads over device_state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateStoreTest {
   private Context context;
   private OpenWatchDatabase db;
   private ExecutorService executor;

   @Before
   public void setUp() {
      context = RuntimeEnvironment.getApplication();
      // allowMainThreadQueries lets the test thread query the database directly.
      db = Room.inMemoryDatabaseBuilder(context, OpenWatchDatabase.class).allowMainThreadQueries().build();
      executor = Executors.newSingleThreadExecutor();
   }

   @After
   public void tearDown() {
      // The executor that runs the store's writes is stopped before the database is closed.
      executor.shutdownNow();
      db.close();
   }

   @Test
   public void legacyKeysAreAdoptedOnceForKnownDevices() {
      SharedPreferences legacy = context.getSharedPreferences("garmin_device_state", 0);
      // Legacy keys are the setting name followed by an underscore and the device address.
      legacy.edit().putBoolean("garmin_live_readings_AA:BB", true).putInt("garmin_auto_sync_minutes_AA:BB", 30)
            .putString("ble_synced_files_AA:BB", "[\"x\"]").putString("garmin_alarms_sent_AA:BB", "[1]").commit();
      // The known-device set holding AA:BB is what makes these legacy keys eligible for adoption.
      DeviceStateStore store = new DeviceStateStore(context, new MeasurementStore(db.deviceStateDao(), executor),
            new HashSet<>(Collections.singleton("AA:BB")));
      assertTrue(store.isLiveReadingsEnabled("AA:BB"));
      // The legacy value of 30 minutes reads back as MINUTES_30.
      assertEquals(SyncInterval.MINUTES_30, store.getSyncPeriod("AA:BB"));
      // The legacy synced-files list does not come through: the list reads as null.
      assertNull(store.getStringList("AA:BB", "ble_synced_files"));
      // A name that extends another (garmin_alarms) is filed under its own name.
      assertEquals("[1]", store.settings.read("AA:BB", "garmin_alarms_sent"));
      // This flag records that adoption has run.
      assertTrue(legacy.getBoolean("adopted_into_device_state", false));

      // The adopted rows are in device_state: a fresh store over the same table reads them back.
      legacy.edit().putBoolean("garmin_calendar_sync_AA:BB", true).commit();
      DeviceStateStore again = new DeviceStateStore(context, new MeasurementStore(db.deviceStateDao(), executor),
            new HashSet<>(Collections.singleton("AA:BB")));
      assertEquals(SyncInterval.MINUTES_30, again.getSyncPeriod("AA:BB"));
      // Calendar sync reads false, so the legacy preferences were not copied a second time.
      assertFalse(again.isCalendarSyncEnabled("AA:BB"));
   }

   @Test
   public void everySettingWrittenBumpsTheRevisionAndUnreadableValuesFallBack() {
      // An empty known-device set, so nothing is adopted.
      DeviceStateStore store = new DeviceStateStore(context, new MeasurementStore(db.deviceStateDao(), executor), new HashSet<>());
      store.setCapabilities("w", Collections.singleton(DeviceCapability.REALTIME_SETTINGS));
      store.putSetting("w", "garmin_capabilities_extra", "[\"NOT_A_CAPABILITY\"]");
      // The unknown name in the extra setting is dropped and the stored capability is still read.
      assertEquals(Collections.singleton(DeviceCapability.REALTIME_SETTINGS), store.getCapabilities("w"));
      store.putSetting("w", "garmin_auto_sync_minutes", "7");
      // 7 matches no SyncInterval, so the read falls back to OFF.
      assertEquals(SyncInterval.OFF, store.getSyncPeriod("w"));
      store.putSetting("w", "ble_synced_files", "[\"a\",");
      // Truncated JSON reads as null.
      assertNull(store.getStringList("w", "ble_synced_files"));
      // One write from setCapabilities and three from putSetting give 4 from a fresh store.
      assertEquals(4, store.revision.getValue());
   }
}
