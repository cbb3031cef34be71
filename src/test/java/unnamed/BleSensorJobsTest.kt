package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.devices.core.pairing.OpenWatchCompanionDeviceService

/**
 * Standard BLE sensors through the app's own graph: a heart-rate strap's live session, a glucose
 * meter's record sync and a blood-pressure monitor's readings. Health Connect is not installed
 * here, so what the sensors give stays cached, pending.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class BleSensorJobsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val graph = app.provide() as AppComponent
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val devices = graph.bleDeviceRepositoryProvider.get() as BleDeviceRepository
    private val pairing = graph.blePairingStrategyProvider.get() as BlePairingStrategy
    private val cache = graph.measurementStoreProvider.get() as MeasurementStore
    private val healthSync = graph.healthSyncRepositoryProvider.get() as HealthSyncRepository

    @Before
    fun bluetoothOn() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(adapter).setEnabled(true)
    }

    private fun entry(address: String, service: Int) = DeviceEntry(
        address, null, -60, setOf(GattPeripheralStandIn.sig(service).toString()), true, emptySet(), emptySet(),
    )

    private fun cachedKeys(id: String) = cache.byDevice[id]?.keys?.filter { it.startsWith("measurement.") }.orEmpty()

    private fun <T> waitFor(what: () -> T?): T {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun heartRateStrapLiveReadingsBatteryAndPendingUpload() = runBlocking {
        val address = "C0:00:00:00:0D:01"
        // The second reading comes while the strap has lost skin contact: the app drops it.
        HeartRateStrapStandIn(adapter.getRemoteDevice(address), 87, listOf(
            HeartRateStrapStandIn.Reading(72, true),
            HeartRateStrapStandIn.Reading(140, false),
            HeartRateStrapStandIn.Reading(75, null, listOf(820, 790)),
        ))
        val id = (pairing.pair(entry(address, 0x180D), "Chest strap") as PairResult.Success).deviceId
        val device = devices.devices().single { it.id == id }

        val live = withTimeout(10_000) { pairing.observe(device).filterIsInstance<HealthSample>().take(2).toList() }
        assertEquals(listOf(72.0, 75.0), live.map { it.value })
        assertEquals(listOf(SampleType.HEART_RATE, SampleType.HEART_RATE), live.map { it.type })
        assertEquals(87, devices.devices().single { it.id == id }.batteryLevel)

        // The session ends 5 s after its last watcher left; its batch is handed to the sync, which
        // cannot reach Health Connect and keeps it.
        val outcome = waitFor { healthSync.syncStatus2.value[id] }
        assertEquals(1, outcome.pending)
        assertNotNull(outcome.failure)
        assertEquals(1, cachedKeys(id).size)
    }

    @Test
    fun glucoseMeterSyncResumesAfterTheLastSequence() {
        val address = "C0:00:00:00:08:01"
        val meter = GlucoseMeterStandIn(adapter.getRemoteDevice(address))
        val morning = LocalDateTime.of(2026, 12, 14, 7, 30, 0)
        meter.records += GlucoseMeterStandIn.Record(1, morning, 5.4)
        meter.records += GlucoseMeterStandIn.Record(2, morning.plusHours(5), 7.9)
        val found = entry(address, 0x1808)
        val id = pairing.createDevice(found, "Meter", BlePairingStrategy.findBondMode(found)!!).id
        // The system reports the meter in range, as it does for an associated companion device.
        val manager = graph.glucoseSyncManagerProvider.get() as GlucoseSyncManager
        val presence = Robolectric.buildService(OpenWatchCompanionDeviceService::class.java).create().get()

        // A saved place that is not a number counts as none: the meter is asked for every record.
        cache.put(id, "glucose.last_sequence", "none")
        presence.onDeviceAppeared(address)
        waitFor { cache.read(id, "glucose.last_sequence")?.takeIf { it == "2" } }
        meter.records += GlucoseMeterStandIn.Record(3, morning.plusDays(1), 6.1)
        meter.records += GlucoseMeterStandIn.Record(4, morning.plusDays(1).plusHours(2), 9.2)
        presence.onDeviceAppeared(address.lowercase())
        waitFor { cache.read(id, "glucose.last_sequence")?.takeIf { it == "4" } }

        // Nothing new: the meter's "no records found" ends the third sync at once.
        presence.onDeviceAppeared(address)
        waitFor { (meter.requests.size == 3 && id !in manager.inFlight).takeIf { it } }
        assertEquals("4", cache.read(id, "glucose.last_sequence"))

        // Each sync asks only for the records after the last one's.
        assertEquals(listOf(null, 3, 5), meter.requests)
        assertEquals(
            meter.records.map { "measurement.glucose_${it.sequence}_${it.time.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)}" }.toSet(),
            cachedKeys(id).toSet(),
        )
    }

    @Test
    fun bloodPressureMonitorKeepsOnlyItsFirstUsersReadings() {
        val address = "C0:00:00:00:10:01"
        val morning = LocalDateTime.of(2026, 12, 15, 7, 5, 0)
        // The second reading is another person's, taken on the same monitor: the app skips it.
        val monitor = BloodPressureMonitorStandIn(adapter.getRemoteDevice(address), listOf(
            BloodPressureMonitorStandIn.Reading(1, morning, 128, 84, 71),
            BloodPressureMonitorStandIn.Reading(2, morning.plusMinutes(20), 141, 90, 80),
            BloodPressureMonitorStandIn.Reading(1, morning.plusHours(12), 122, 79, 66),
        ))
        val found = entry(address, 0x1810)
        val device = pairing.createDevice(found, "Cuff", BlePairingStrategy.findBondMode(found)!!)
        val manager = graph.glucoseSyncManagerProvider.get() as GlucoseSyncManager

        // The sync runs on the main looper, whose clock the test moves past the 90 s collection window.
        val looper = shadowOf(Looper.getMainLooper())
        val run = CoroutineScope(Dispatchers.Main).async { manager.performSync(device) }
        waitFor { looper.idle(); monitor.subscribed.takeIf { it } }
        looper.idle()
        looper.idleFor(Duration.ofSeconds(91))
        waitFor { looper.idle(); run.isCompleted.takeIf { it } }

        assertEquals(
            listOf(monitor.readings[0], monitor.readings[2])
                .map { "measurement.blood_pressure_1_${it.time.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)}" }.toSet(),
            cachedKeys(device.id).toSet(),
        )
        assertEquals("1", cache.read(device.id, "user_id"))
    }
}
