package unnamed

import android.companion.CompanionDeviceManager
import androidx.startup.InitializationProvider
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import unnamed.ScreenNodes.until
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.data.local.OpenWatchDatabase

/** App-start tasks (ServiceProvider case 1) run from the list the app schedules, on data the test stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class StartupTasksTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val component get() = app.provide() as AppComponent
    private val devices get() = component.bleDeviceRepositoryProvider.get() as BleDeviceRepository

    @Before
    fun setUp() {
        System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)
        FreshStartup.reset()
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // The app's own run of the tasks (on its start-up thread) ends before the test stores anything.
        Thread.getAllStackTraces().keys.filter { it.name == "app-startup" }.forEach { it.join(10_000) }
    }

    @After
    fun tearDown() {
        System.clearProperty(HealthConnectRepository.SETTING)
    }

    private fun runTask(name: String) {
        (app.appComponent.get() as ScheduledTasks).tasks.single { it.name == name }.task.invoke()
    }

    private fun add(name: String, address: String, variant: DeviceVariant): AccountItem =
        BleDeviceRepository.addDevice(devices, name, address, null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, variant)

    /**
     * "pending measurements": every stored device's cached values are synced (Health Connect is
     * the stand-in). A value that maps to no record is dropped (from memory and Room); a device
     * whose integration has no record mapper keeps its values pending, which the sync status
     * shows; keys that are no measurement stay.
     */
    @Test
    fun pendingMeasurementsAreSyncedForEveryDevice() {
        val strap = add("Strap", "C0:00:00:00:0D:01", DeviceVariant.BLE_STANDARD)
        val meter = add("Meter", "C0:00:00:00:0D:02", DeviceVariant.BLE_STANDARD)
        val watch = add("Watch", "C0:FF:EE:00:00:01", DeviceVariant.GARMIN)
        val cache = component.measurementStoreProvider.get() as MeasurementStore
        cache.put(strap.id, "measurement.heart_rate", "not a reading")
        cache.put(meter.id, "measurement.glucose_3", "not a reading")
        cache.put(meter.id, "glucose.last_sequence", "3")
        cache.put(watch.id, "measurement.steps_1", "120")
        cache.put(watch.id, "measurement.steps_2", "80")
        val sync = component.healthSyncRepositoryProvider.get() as HealthSyncRepository

        runTask("pending measurements")
        until("the watch's pending values") { sync.syncStatus2.value[watch.id]?.pending == 2 }
        val dao = (component.databaseProvider.get() as OpenWatchDatabase).deviceStateDao()
        val stored = { runBlocking(Dispatchers.IO) { dao.getAll().map { Triple(it.deviceId, it.key, it.value) }.toSet() } }
        val expected = setOf(Triple(meter.id, "glucose.last_sequence", "3"),
            Triple(watch.id, "measurement.steps_1", "120"), Triple(watch.id, "measurement.steps_2", "80"))
        until("the dropped rows") { stored() == expected }
        assertEquals(setOf(watch.id), sync.syncStatus2.value.keys)
    }

    /**
     * "garmin notifications": of the stored devices, the Garmin watch (not the scale) is observed
     * for presence and its link is held at once; a "stay connected" setting that does not parse
     * counts as on.
     */
    @Test
    fun garminNotificationsHoldTheStoredWatch() {
        val watch = GarminWatchStandIn("C0:FF:EE:00:00:01")
        watch.install(app)
        add("Scale", "C8:47:8C:01:02:03", DeviceVariant.XIAOMI)
        val device = add("Watch", watch.address, DeviceVariant.GARMIN)
        (component.deviceStateStoreProvider.get() as DeviceStateStore).putSetting(device.id, "garmin_stay_connected", "yes")
        val system = shadowOf(app.getSystemService(CompanionDeviceManager::class.java))
        system.addAssociation(watch.address)

        runTask("garmin notifications")
        until("presence observed") { system.lastObservingDevicePresenceDeviceAddress == watch.address }
        until("the handshake") { watch.received.any { it.type == 5000 && PacketBuffer(it.payload, 0.toByte()).readShort() == 5050 } }
        assertEquals(1, watch.connections)
        assertEquals(watch.address, (component.garminCompanionManagerProvider.get() as GarminCompanionManager).deviceId)
    }
}
