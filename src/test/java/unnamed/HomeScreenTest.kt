/*
 * Runs the home route inside the real application class and drives it through ScreenNodes, which
 * opens the route, reads texts and toggles, clicks, and idles pending work. The tests cover four
 * areas. The sync switch is written to shared preferences and read again on resume. Devices are
 * split into watch and scale sections. A Bluetooth-off line opens system Bluetooth settings. The
 * Health Connect card sends a permissions intent. Changes made while the screen is paused are
 * checked only after resume followed by an idle.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.provider.Settings as AndroidSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R
import java.util.concurrent.Executors

/** The home route's body (ConditionalAction -> AppHelpers.SyncOnResume) in the running app (kind 6 through Hilt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class HomeScreenTest {
    @Test
    fun theSyncSwitchIsStoredAndReadAgainOnResume() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        val controller = ScreenNodes.openRoute(Home)
        val switch = ScreenNodes.toggles(controller.get()).single()
        // The switch starts on before anything is stored.
        assertTrue(ScreenNodes.isOn(switch))
        ScreenNodes.click(switch)
        // Runs pending work so the click's write and redraw land before the checks.
        ScreenNodes.idle()
        // The read defaults to true, so this passes only if false was really written under this
        // key.
        assertFalse(app.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE).getBoolean("health_connect_sync_enabled", true))
        assertFalse(ScreenNodes.isOn(ScreenNodes.toggles(controller.get()).single()))

        // Switched on again elsewhere (the settings page) while home is in the background.
        controller.pause()
        ((app.provide() as AppComponent).bodyProfilePrefsProvider.get() as BodyProfilePrefs).setHealthConnectSyncEnabled(true)
        // Resume plus idle is where the screen is expected to pick up the value stored while
        // paused.
        controller.resume()
        ScreenNodes.idle()
        assertTrue(ScreenNodes.isOn(ScreenNodes.toggles(controller.get()).single()))
    }

    @Test
    fun theSectionsShowTheStoredWatchesAndScaleAndAWatchOpensItsData() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        val devices = (app.provide() as AppComponent).bleDeviceRepository()
        // Two watches and a scale in the app's device list (stored off the main thread, as the app does).
        Executors.newSingleThreadExecutor().submit {
            BleDeviceRepository.addDevice(devices, "Fenix", "AA:BB:CC:DD:EE:01", "fenix", emptySet<String>(), null, DeviceVariant.GARMIN)
            BleDeviceRepository.addDevice(devices, "Pixel Watch", "AA:BB:CC:DD:EE:02", "pixel", emptySet<String>(), null, DeviceVariant.WEAROS)
            BleDeviceRepository.addDevice(devices, "Body scale", "AA:BB:CC:DD:EE:03", "scale", emptySet<String>(), DeviceKind.SCALE, DeviceVariant.XIAOMI)
        }.get()
        val activity = ScreenNodes.openRoute(Home).get()
        val texts = ScreenNodes.texts(activity)
        val watches = app.getString(R.string.home_section_watches)
        val scale = app.getString(R.string.home_section_scale)
        // Each device under its own section: the watches between the watches and scale headers, the scale after.
        assertEquals(listOf(watches, "Fenix", "Pixel Watch"), texts.subList(texts.indexOf(watches), texts.indexOf(watches) + 3))
        assertTrue(texts.indexOf("Body scale") > texts.indexOf(scale))
        // Nothing between the two headers is the scale, so it is not shown in the watches section.
        assertFalse(texts.subList(texts.indexOf(watches), texts.indexOf(scale)).contains("Body scale"))

        ScreenNodes.clickText(activity, "Pixel Watch")
        ScreenNodes.idle()
        // The watch's empty-data text appears and the watches header is gone, so the click left
        // home.
        assertTrue(app.getString(R.string.settings_watch_data_empty) in ScreenNodes.texts(activity))
        assertFalse(watches in ScreenNodes.texts(activity))
    }

    @Test
    fun withBluetoothOffTheSectionOpensBluetoothSettingsAndLeavesOnceItIsOn() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        val adapter = Shadows.shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter)
        // Bluetooth is off before the route opens, so the off line is shown from the start.
        adapter.setEnabled(false)
        val controller = ScreenNodes.openRoute(Home)
        val off = app.getString(R.string.settings_scales_bluetooth_off)
        ScreenNodes.clickText(controller.get(), off)
        // Clicking the line must start an activity with the system Bluetooth settings action.
        assertEquals(AndroidSettings.ACTION_BLUETOOTH_SETTINGS, Shadows.shadowOf(app).nextStartedActivity.action)

        // Turned on in those settings: back on home, the line is gone.
        controller.pause()
        adapter.setEnabled(true)
        controller.resume()
        ScreenNodes.idle()
        // Resume and idle alone must remove the line once the adapter reports enabled.
        assertFalse(off in ScreenNodes.texts(controller.get()))
    }

    /** The Health Connect card opens Health Connect's permissions screen for this app first. */
    @Test
    fun theHealthConnectCardOpensTheAppsPermissionsThere() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        val activity = ScreenNodes.openRoute(Home).get()
        ScreenNodes.clickText(activity, app.getString(R.string.home_health_connect_body))
        val opened = Shadows.shadowOf(app).nextStartedActivity
        assertEquals("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS", opened.action)
        // The package extra carries this app's name, so the permissions screen opens on this app.
        assertEquals(app.packageName, opened.getStringExtra(android.content.Intent.EXTRA_PACKAGE_NAME))
    }
}
