package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R

/**
 * The Wear OS watch's screen on its detail page (WatchDetailRoute): the status card and the watch
 * app's status, checked when the screen opens (no bonded watch here); tapping the status asks for
 * the Bluetooth connect permission the watch link needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class WearOsSettingsScreenTest {
    @Before
    fun standIn() {
        System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)
    }

    @After
    fun clear() {
        System.clearProperty(HealthConnectRepository.SETTING)
    }

    @Test
    fun theWatchStatusShowsAndAsksForTheBluetoothPermission() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val devices = (app.provide() as AppComponent).bleDeviceRepository()
        val watch = Executors.newSingleThreadExecutor().submit<AccountItem> {
            BleDeviceRepository.addDevice(devices, "Galaxy", "AA:BB:CC:DD:EE:07", "WEAR", emptySet<String>(), DeviceKind.DEFAULT, DeviceVariant.WEAROS)
        }.get()
        val activity = ScreenNodes.openRoute(WatchDetailRoute(watch.id)).get()
        val notPaired = app.getString(R.string.settings_watch_wearos_bt_not_paired)
        val end = System.currentTimeMillis() + 10_000
        while (notPaired !in ScreenNodes.texts(activity) && System.currentTimeMillis() < end) {
            ScreenNodes.idle()
            Thread.sleep(10)
        }
        val texts = ScreenNodes.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.settings_watch_wearos_sync_body), notPaired)))
        ScreenNodes.clickText(activity, notPaired)
        ScreenNodes.idle()
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
    }

    /** A sync that the radio's other job or a broken file transfer stopped shows a message. */
    @Test
    fun theSyncErrorsOfTheSyncsHaveMessages() {
        assertEquals(R.string.settings_watch_point_failed_busy, SyncErrorMessages.syncUserMessage(RadioBusyError).messageRes)
        assertEquals(R.string.settings_watch_wearos_fail_generic, SyncErrorMessages.syncUserMessage(FileTransferError).messageRes)
    }
}
