/*
 * Checks BleDeviceRepository over an in-memory OpenWatchDatabase. Devices added and changed
 * through one repository are read back by a fresh one on the same DAO. An address is matched
 * regardless of case, a second device of one integration gets its own token, and device JSON left
 * in SharedPreferences is imported into Room once. Writes are queued on a single-thread executor,
 * so drain waits for them before a test reads back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.obdelix.openwatch.data.local.OpenWatchDatabase;

/** The device registry over the app's own Room database. */
@RunWith(RobolectricTestRunner.class)
public class BleDeviceRepositoryTest {
   /**
    * The integration names the repository accepts; rows naming any other integration stay in the
    * table but are not returned.
    */
   private static final Set<String> INTEGRATIONS = new HashSet<>(Arrays.asList("BLE_STANDARD", "GARMIN", "WEAROS", "XIAOMI"));
   private Context context;
   private OpenWatchDatabase db;
   private ExecutorService executor;

   @Before
   public void setUp() {
      this.context = RuntimeEnvironment.getApplication();
      this.db = Room.inMemoryDatabaseBuilder(this.context, OpenWatchDatabase.class).allowMainThreadQueries().build();
      // One thread runs writes in submission order, which drain relies on.
      this.executor = Executors.newSingleThreadExecutor();
   }

   @After
   public void tearDown() {
      // Stopping the executor before closing the database keeps queued writes from reaching a
      // closed database.
      this.executor.shutdownNow();
      this.db.close();
   }

   /**
    * Each call builds a new repository on the same DAO, so a second call sees only what reached
    * the database.
    */
   private BleDeviceRepository open() {
      return new BleDeviceRepository(this.db.deviceDao(), this.context, this.executor, INTEGRATIONS);
   }

   private void drain() throws Exception {
      // An empty task submitted last finishes only after every task queued before it on the single
      // thread. The 5 s timeout fails the test if a write hangs.
      this.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
   }

   @Test
   public void devicesSurviveAReopenWithTheirChanges() throws Exception {
      BleDeviceRepository first = open();
      AccountItem scale = BleDeviceRepository.addDevice(first, "Scale", "aa:bb:cc:dd:ee:01", "MIBFS", Collections.emptySet(), DeviceKind.SCALE, DeviceVariant.XIAOMI);
      AccountItem sensor = BleDeviceRepository.addDevice(first, "Belt", "aa:bb:cc:dd:ee:02", "HRM", new HashSet<>(Collections.singleton("HEART_RATE")), null, null);
      // The value 140 reads back as 100, so the stored battery level is capped.
      first.setBatteryLevel(sensor.id, 140);
      first.setLastSeen(scale.id, Instant.ofEpochMilli(1_000L));
      // The nulls here leave the other fields unchanged; the read-back still shows the HEART_RATE
      // service.
      first.updateDevice(sensor.id, "Chest belt", null, null, Boolean.FALSE, 2100, null, null);
      drain();

      // A new repository reads from the database. The scale comes first, in the order the devices
      // were added.
      List<AccountItem> devices = open().getDevices();
      assertEquals(2, devices.size());
      AccountItem storedScale = devices.get(0);
      // The address was given in lower case and is stored in upper case.
      assertEquals("AA:BB:CC:DD:EE:01", storedScale.address);
      assertEquals(DeviceVariant.XIAOMI, storedScale.variant);
      assertEquals(Instant.ofEpochMilli(1_000L), storedScale.lastSyncedAt);
      AccountItem storedSensor = devices.get(1);
      assertEquals("Chest belt", storedSensor.name);
      assertEquals(Integer.valueOf(100), storedSensor.batteryLevel);
      assertEquals(Integer.valueOf(2100), storedSensor.slot);
      assertFalse(storedSensor.active);
      assertEquals(Collections.singleton("HEART_RATE"), storedSensor.services);
      // The sensor was added with null kind and variant; what was stored resolves to
      // BLE_STANDARD's code.
      assertEquals(DeviceVariant.BLE_STANDARD.code, AccountItem.resolveCode(storedSensor.kind, storedSensor.variant));
   }

   @Test
   public void addingAKnownAddressUpdatesAndRemovalDeletesTheRow() throws Exception {
      BleDeviceRepository repository = open();
      AccountItem added = BleDeviceRepository.addDevice(repository, "Scale", "AA:BB:CC:DD:EE:01", null, Collections.emptySet(), DeviceKind.SCALE, DeviceVariant.XIAOMI);
      // The same address in another case counts as the same device: the row is updated and keeps
      // its id.
      AccountItem again = BleDeviceRepository.addDevice(repository, "Renamed", "aa:bb:cc:dd:ee:01", null, Collections.emptySet(), DeviceKind.SCALE, DeviceVariant.XIAOMI);
      assertEquals(added.id, again.id);
      assertEquals(1, repository.getDevices().size());
      repository.removeDevice(added.id);
      // Removal is queued on the executor, so it must drain before a fresh repository reads.
      drain();
      assertTrue(open().getDevices().isEmpty());
   }

   @Test
   public void aSecondDeviceOfOneIntegrationGetsItsOwnSalt() {
      BleDeviceRepository repository = open();
      AccountItem one = BleDeviceRepository.addDevice(repository, "A", "AA:00:00:00:00:01", null, Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN);
      AccountItem two = BleDeviceRepository.addDevice(repository, "B", "AA:00:00:00:00:02", null, Collections.emptySet(), DeviceKind.DEFAULT, DeviceVariant.GARMIN);
      // The two devices share an integration; only the second is given an 8-character token, so
      // the two tokens differ.
      assertEquals("", one.uniqueToken);
      assertEquals(8, two.uniqueToken.length());
      assertNotEquals(one.uniqueToken, two.uniqueToken);
   }

   @Test
   public void legacyJsonIsImportedOnceAndRowsOfUnknownIntegrationsAreDropped() throws Exception {
      // The JSON holds three entries: a valid one, one without an id, and one whose integration is
      // outside INTEGRATIONS. commit() writes synchronously, so the repository opened next sees
      // them.
      this.context.getSharedPreferences("ble_sensor_devices", 0).edit()
            .putString("devices", "[{\"id\":\"d1\",\"address\":\"aa:bb:cc:00:00:01\",\"displayName\":\"Belt\",\"kind\":\"DEFAULT\",\"integration\":\"BLE_STANDARD\"},"
                  + "{\"displayName\":\"no id\"},{\"id\":\"d2\",\"address\":\"aa:bb:cc:00:00:02\",\"kind\":\"DEFAULT\",\"integration\":\"OTHER\"}]")
            .commit();
      List<AccountItem> devices = open().getDevices();
      assertEquals(1, devices.size());
      assertEquals("d1", devices.get(0).id);
      // The table holds two rows: the entry without an id is dropped at import, while the OTHER
      // entry is stored but left out of getDevices.
      assertEquals(2, this.db.deviceDao().getAll().size());
      // The flag is set, so a later open does not import the JSON again.
      assertTrue(this.context.getSharedPreferences("ble_sensor_devices", 0).getBoolean("devices_imported_to_room", false));
   }
}
