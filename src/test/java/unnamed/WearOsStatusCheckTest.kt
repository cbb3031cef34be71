/*
 * Robolectric tests of RespiratoryViewModel's opening status check for a Wear OS watch. They build
 * on an in-memory Room database, a single-thread executor and WatchPreferences holding a fixed AES
 * key. The helper opened builds the model for a device id and idles the main looper until syncing
 * turns true, which the tests read as the check having finished. With Bluetooth off, the watch is
 * recorded as BLUETOOTH_OFF and inactive. With Bluetooth on but no bonded watch, it is
 * PHONE_NOT_CONNECTED. A XIAOMI-variant device is left unchecked and records nothing. The last
 * test covers a setting sent with no bonded watch, and the skin baseline's count.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import java.util.concurrent.Executors
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.obdelix.openwatch.data.local.OpenWatchDatabase

/** The Wear OS device screen's opening status check and what it records for the watch. */
@RunWith(RobolectricTestRunner::class)
class WearOsStatusCheckTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, OpenWatchDatabase::class.java).allowMainThreadQueries().build()
    private val executor = Executors.newSingleThreadExecutor()
    private val devices = BleDeviceRepository(db.deviceDao(), context, executor, setOf("BLE_STANDARD", "GARMIN", "WEAROS", "XIAOMI"))
    /**
     * A fixed 32-byte key, the bytes 0 through 31, so the preferences get the same key in every
     * run.
     */
    private val preferences = WatchPreferences(context, SecretProviderHolder { SecretKeySpec(ByteArray(32) { it.toByte() }, "AES") })

    @After
    fun tearDown() {
        // shutdownNow stops queued repository and store work before the database is closed.
        executor.shutdownNow()
        db.close()
    }

    private fun opened(deviceId: String): RespiratoryViewModel {
        val model = RespiratoryViewModel(
            SavedStateHandle(mapOf("deviceId" to deviceId)),
            devices,
            LinkRepository(WatchLinkManager(context, preferences, AppDispatchers())),
            preferences,
            WatchApi(BluetoothBonder(context, DeviceFilter(context)), devices),
            WearSyncCursors(MeasurementStore(db.deviceStateDao(), executor), devices, context),
        )
        val end = System.currentTimeMillis() + 5000
        // Stops at 5 s even if syncing never turns true. The extra idle after the loop runs work
        // posted in the same round that set it.
        while (model.syncing.value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    private fun bluetooth(state: Int) {
        // Takes a BluetoothAdapter STATE_ constant and applies it to the shadow adapter. It must
        // be set before opened, since the check runs when the model opens.
        shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setState(state)
    }

    private fun state(model: RespiratoryViewModel) = model.uiState.value as RespiratoryUiState

    private fun watch() = BleDeviceRepository.addDevice(devices, "Watch", "aa:bb:cc:dd:ee:01", "WEAR", emptySet<String>(), DeviceKind.DEFAULT, DeviceVariant.WEAROS)

    @Test
    fun bluetoothOffIsTheWatchStatus() {
        bluetooth(BluetoothAdapter.STATE_OFF)
        val watch = watch()
        val model = opened(watch.id)
        // syncing is true even with Bluetooth off, so it marks the check as done, not a sync as
        // successful.
        assertEquals(true, model.syncing.value)
        // The result is also written into the preferences' linkState under the watch's id, not
        // only into the screen state.
        assertEquals(AppRunState.BLUETOOTH_OFF, preferences.linkState.value[watch.id]!!.runState)
        assertFalse(preferences.linkState.value[watch.id]!!.active)
        val state = state(model)
        assertEquals(AppRunState.BLUETOOTH_OFF, state.record.runState)
        assertFalse(state.refreshing)
        // No companion association exists for the watch.
        assertTrue(state.notAssociated)
    }

    @Test
    fun noBondedWatchIsPhoneNotConnected() {
        bluetooth(BluetoothAdapter.STATE_ON)
        val watch = watch()
        val model = opened(watch.id)
        assertEquals(AppRunState.PHONE_NOT_CONNECTED, state(model).record.runState)
        assertEquals(AppRunState.PHONE_NOT_CONNECTED, preferences.linkState.value[watch.id]!!.runState)
    }

    @Test
    fun anotherKindOfDeviceIsNotChecked() {
        // A XIAOMI-variant device: opened still returns with syncing true, but runState stays null
        // and linkState gets no entry.
        val scale = BleDeviceRepository.addDevice(devices, "Scale", "aa:bb:cc:dd:ee:02", "MIBFS", emptySet<String>(), DeviceKind.DEFAULT, DeviceVariant.XIAOMI)
        val model = opened(scale.id)
        assertEquals(true, model.syncing.value)
        assertNull(state(model).record.runState)
        assertTrue(preferences.linkState.value.isEmpty())
    }

    /**
     * The settings screen's rules on its view model: a setting sent while no bonded watch is found
     * leaves the watch marked unreachable in the screen's settings; the skin temperature baseline
     * counts the nights it still needs (three stored medians).
     */
    @Test
    fun watchSettingsAndSkinBaseline() {
        bluetooth(BluetoothAdapter.STATE_ON)
        val watch = watch()
        val model = opened(watch.id)
        // With no medians stored, three nights are still needed.
        assertEquals(3, model.settingsFlow.value)
        // Two stored medians, so after the setting call the count drops from 3 to 1.
        model.cursors.store.put(watch.id, "skin_medians", "34.1@2026-12-01/40,34.3@2026-12-02/38")
        model.setWatchSetting("skin", "1")
        val end = System.currentTimeMillis() + 5000
        // The setting request cannot reach a bonded watch. The loop waits up to 5 s for the
        // resulting WatchError.
        while (state(model).requestResult !is WatchError && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state(model).requestResult is WatchError)
        assertEquals(1, model.settingsFlow.value)
    }
}
