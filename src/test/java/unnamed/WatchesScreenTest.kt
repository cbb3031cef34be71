/*
 * Robolectric tests of the watch list screen inside the running app. MainActivity is built, its
 * intentRoute is set to the Devices route, and texts are read and clicks made through ScreenNodes.
 * setUp grants the Bluetooth scan and connect permissions and enables the shadow adapter, so the
 * add button reaches the shadow LE scanner. The second test stores devices through the repository
 * from the app's graph, then feeds scan results to every registered scan callback and polls the
 * screen until they show.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.MainActivity
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R
import java.util.Collections
import java.util.concurrent.Executors

/**
 * The watch list (the Devices route, opened the way the app opens a route: MainActivity's
 * intentRoute), its view model from the app's Hilt graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class WatchesScreenTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    /**
     * A getter, so the component is fetched from the app each time it is read, not once when the
     * test instance is built.
     */
    private val component get() = app.provide() as AppComponent

    @Before
    fun setUp() {
        // Starts the androidx.startup provider under the authority it is registered with, the
        // package name plus .androidx-startup, so its initializers run.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // A phone with Bluetooth on and the scan allowed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // Waits up to 10 s for each thread named app-startup to end, so work started on such
        // threads is done before a test opens the screen.
        Thread.getAllStackTraces().keys.filter { it.name == "app-startup" }.forEach { it.join(10_000) }
    }

    private fun openWatches(): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first idle runs the main-thread work queued by the activity's setup before the route
        // is switched. The second idle runs what the route change queued.
        shadowOf(Looper.getMainLooper()).idle()
        activity.intentRoute.value = DevicesRoute
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun withNoWatchTheEmptyStateShowsAndAddStartsTheScan() {
        val activity = openWatches()
        val texts = ScreenNodes.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.settings_watches_empty_title), app.getString(R.string.settings_watches_empty_body))))

        ScreenNodes.clickText(activity, app.getString(R.string.settings_watches_add))
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner
        // A non-empty callback list on the shadow scanner shows that a scan was started.
        assertTrue(shadowOf(scanner).scanCallbacks.isNotEmpty())
        // The add flow is open: it closes with back, which stops the scan.
        ScreenNodes.clickText(activity, app.getString(R.string.action_back))
        shadowOf(Looper.getMainLooper()).idle()
        // Back must leave no scan callback registered, which is how the stopped scan shows.
        assertTrue(shadowOf(scanner).scanCallbacks.isEmpty())
    }

    @Test
    fun theListShowsTheStoredWatchesOnly() {
        val devices = component.bleDeviceRepositoryProvider.get() as BleDeviceRepository
        // The adds run on a worker thread, and get() waits for all three, so they are stored
        // before the activity opens. The rows differ in kind and variant, so the list can be
        // checked for what it leaves out.
        Executors.newSingleThreadExecutor().submit {
            BleDeviceRepository.addDevice(devices, "Scale", "C0:FF:EE:00:00:09", null, Collections.emptySet<Any>(), DeviceKind.SCALE, DeviceVariant.XIAOMI)
            BleDeviceRepository.addDevice(devices, "Trail watch", "C0:FF:EE:00:00:02", null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, DeviceVariant.GARMIN)
            BleDeviceRepository.addDevice(devices, "Wrist", "C0:FF:EE:00:00:04", null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, DeviceVariant.WEAROS)
        }.get()
        val activity = openWatches()
        val texts = ScreenNodes.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Trail watch", "Wrist")))
        // The scale, of kind SCALE, must be absent, while the two DEFAULT-kind devices of other
        // variants are listed.
        assertFalse(texts.contains("Scale"))
        assertFalse(texts.contains(app.getString(R.string.settings_watches_empty_title)))

        // The add flow's scan: a watch in range is offered; one already stored is not offered again.
        ScreenNodes.clickText(activity, app.getString(R.string.settings_watches_add))
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Each registered scan callback is handed both results.
        for (callback in shadowOf(adapter.bluetoothLeScanner).scanCallbacks) {
            // The second address is the stored Trail watch's, under a new name, so this case
            // checks that a stored watch is not offered again.
            for ((address, name) in listOf("C0:FF:EE:00:00:05" to "New watch", "C0:FF:EE:00:00:02" to "Trail watch (in range)")) {
                val device = adapter.getRemoteDevice(address)
                shadowOf(device).setName(name)
                // The ScanResult arguments after the record are the RSSI, -60, and a timestamp of
                // 0.
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06)), -60, 0L))
            }
        }
        val deadline = System.currentTimeMillis() + 5_000
        // The screen is polled for up to 5 s, or until New watch shows, idling the main looper
        // each round. A timeout then shows up as the failed assertion below.
        while (!ScreenNodes.texts(activity).contains("New watch") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val scanned = ScreenNodes.texts(activity)
        assertTrue(scanned.toString(), scanned.contains("New watch"))
        // The in-range name could only appear if the stored address were offered again.
        assertFalse(scanned.contains("Trail watch (in range)"))
    }
}
