package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.core.content.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyWaterMassRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.LeanBodyMassRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.SavedStateHandle
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.EntryPointAccessors
import java.time.Instant
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp

/** The scale's jobs through the app's own component, against the stand-in scale and Health Connect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class ScaleJobsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val graph get() = app.provide() as AppComponent
    private val entry get() = EntryPointAccessors.fromApplication(app, ScaleEntryPoint::class.java)
    private val hc = HealthConnectStandIn(app)
    private val scale = XiaomiScaleStandIn(app, "C8:47:8C:01:02:03", ByteArray(16) { (0x10 + it).toByte() })

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The graph's Health Connect wrapper gets the stand-in's client in place of the platform's.
        HealthConnectRepository::class.java.getDeclaredField("cachedClient").apply { isAccessible = true }
            .set(graph.healthConnectClient2Provider.get(), hc.client)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setState(BluetoothAdapter.STATE_ON)
        BodyProfilePrefs(app, RegionInfo.DEFAULT).saveBodyProfile(BodyMetrics(1990, null, 175.0, null, null, Sex.MALE))
    }

    /** The add form's save (WatchActionTask kind 3; out of the build with AddScalesViewModel): address, name, sealed key. */
    private fun saveScale(address: String = scale.address) {
        val tracker = entry.syncStatusTracker()
        synchronized(tracker) {
            tracker.prefs.edit {
                clear()
                putString("address", address)
                putString("name", "Bathroom")
                putString("bind_key", tracker.encrypt(scale.bindKey))
            }
            tracker.key = scale.bindKey.copyOf()
            tracker.refresh()
        }
    }

    private fun viewModel() = SyncViewModel(
        SavedStateHandle(mapOf("deviceId" to "scale")), entry.syncStatusTracker(), entry.scaleListenerController(),
        entry.bodyCompositionSync(), entry.healthStore(), graph.healthConnectRepositoryProvider.get() as HealthConnectRepository,
        graph.weightFormatterProvider.get() as WeightFormatter,
    )

    private fun <T : Record> written(type: KClass<T>): List<T> = runBlocking {
        hc.client.readRecords(ReadRecordsRequest(type, TimeRangeFilter.after(Instant.EPOCH))).records
    }

    /** Lets the broadcast's decoding and Health Connect write (on the background dispatcher) finish. */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun addedScaleIsListenedForWithAScanThatOnlyItsAdvertisementsReach() {
        saveScale()
        val controller = entry.scaleListenerController()
        controller.onAppStart()
        assertEquals(ListeningState.LISTENING, controller.scanStateValue.value)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), WorkManager.getInstance(app).getWorkInfosForUniqueWork("scale-listener").get().map { it.state })
        val now = Instant.now()
        assertEquals(1, scale.advertise(XiaomiScaleStandIn.WeighIn(1, 72.5, 70, 500.0, now)))
        // Another scale nearby is not delivered to the app.
        val neighbour = XiaomiScaleStandIn(app, "C8:47:8C:0A:0B:0C", scale.bindKey)
        assertEquals(0, neighbour.advertise(XiaomiScaleStandIn.WeighIn(1, 80.0, 70, 500.0, now)))
    }

    @Test
    fun weighInsAreDecodedStoredAndWrittenToHealthConnectWithTheirBodyComposition() {
        saveScale()
        entry.scaleListenerController().onAppStart()
        val now = Instant.now().epochSecond
        scale.advertise(XiaomiScaleStandIn.WeighIn(1, 72.5, 70, 500.0, Instant.ofEpochSecond(now - 120)))
        scale.advertise(XiaomiScaleStandIn.WeighIn(1, 71.8, 66, 510.0, Instant.ofEpochSecond(now)))
        // A second person on the same scale (another profile) is set aside, not written.
        scale.advertise(XiaomiScaleStandIn.WeighIn(2, 58.0, 80, 560.0, Instant.ofEpochSecond(now)))
        settle { written(WeightRecord::class).size == 2 && entry.syncStatusTracker().state.value.seen.size == 2 }

        assertEquals(listOf(72.5, 71.8), written(WeightRecord::class).sortedBy { it.time }.map { it.weight.inKilograms })
        assertEquals(listOf(70L, 66L), written(HeartRateRecord::class).sortedBy { it.startTime }.map { it.samples.single().beatsPerMinute })
        // 175 cm male, 72.5 kg at 500 ohms: lean 0.69·61.25 − 9.53 + 0.17·72.5 + 10, water 0.45·61.25 + 3.75 + 0.11·72.5.
        val lean = written(LeanBodyMassRecord::class).minBy { it.time }.mass.inKilograms
        assertEquals(55.0575, lean, 1e-6)
        assertEquals(39.2875, written(BodyWaterMassRecord::class).minBy { it.time }.mass.inKilograms, 1e-6)
        assertEquals((1 - lean / 72.5) * 100, written(BodyFatRecord::class).minBy { it.time }.percentage.value, 1e-6)
        assertEquals(setOf(now - 120, now), entry.syncStatusTracker().state.value.seen)
        assertEquals(2, entry.syncStatusTracker().state.value.ignoredProfile)
        assertTrue(runBlocking { entry.healthStore().fetchChanges() }.isEmpty())
    }
}
