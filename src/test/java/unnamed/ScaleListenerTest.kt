/*
 * Builds ScaleListenerController by hand on SyncTestApp from an in-memory Room database, a
 * FakeHealthConnectClient with every permission granted, a fixed AES key and the app's own
 * helpers. The same instances are handed out through a ScaleEntryPoint component set on the app.
 * The worker tests call ScaleListenerWorker.doWork directly and check the unique "scale-listener"
 * work or the scale table. The remaining tests set the scan permission or the adapter and check
 * which ListeningState startScan returns.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.core.content.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.testing.FakeHealthConnectClient
import androidx.health.connect.client.testing.FakePermissionController
import androidx.room.Room
import androidx.startup.InitializationProvider
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.UUID
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothAdapter
import tech.obdelix.openwatch.data.local.OpenWatchDatabase
import tech.obdelix.openwatch.devices.xiaomi.ScaleListenerWorker

/** The scale listener's worker rules and the listening state startScan reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SyncTestApp::class)
class ScaleListenerTest {
    private lateinit var context: Context
    private lateinit var db: OpenWatchDatabase
    private lateinit var tracker: SyncStatusTracker
    private lateinit var healthStore: HealthStore
    private lateinit var controller: ScaleListenerController

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as SyncTestApp
        context = app
        // Runs the androidx start-up initializers, so WorkManager is initialised before runWorker
        // asks for its instance.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tech.obdelix.openwatch.androidx-startup")
        // In memory, so each test starts with empty tables; main-thread queries are allowed for
        // DAO calls made straight from the test.
        db = Room.inMemoryDatabaseBuilder(app, OpenWatchDatabase::class.java).allowMainThreadQueries().build()
        // The tracker's secret is a 32-byte AES key made of the bytes 0 through 31.
        tracker = SyncStatusTracker(app, SecretProviderHolder { SecretKeySpec(ByteArray(32) { it.toByte() }, "AES") })
        healthStore = HealthStore(db.scaleDao())
        val client = FakeHealthConnectClient(app.packageName, Clock.systemUTC(), FakePermissionController(true))
        val repository = HealthConnectRepository(app, object : HealthConnectRepository.ClientSource {
            override fun sdkStatus(): Int = HealthConnectClient.SDK_AVAILABLE

            override fun client(): HealthConnectClient = client
        })
        val sync = BodyCompositionSync(healthStore, HealthConnectGateway(repository), repository, ProfileStore(BodyProfilePrefs(app, RegionInfo.DEFAULT), repository), tracker)
        // The executor runs each task inline on the calling thread.
        val devices = BleDeviceRepository(db.deviceDao(), app, { it.run() }, setOf("XIAOMI"))
        val helper = BluetoothScanHelper(app)
        // The scope is built from an empty context, so coroutines launched in it use the default
        // dispatcher.
        controller = ScaleListenerController(
            app, tracker, devices, ScannerSettings(app, helper), sync, DeviceFilter(app), healthStore, Preferences(app),
            AppDispatchers(), CoroutineScope(EmptyCoroutineContext),
        )
        // Code that looks up ScaleEntryPoint from the application gets these instances;
        // profileFilter builds a new ProfileFilter on each call.
        app.component = object : ScaleEntryPoint, dagger.hilt.internal.GeneratedComponent {
            override fun syncStatusTracker() = tracker
            override fun bodyCompositionSync() = sync
            override fun healthStore() = healthStore
            override fun profileFilter() = ProfileFilter(tracker, healthStore, sync, AppDispatchers(), CoroutineScope(EmptyCoroutineContext))
            override fun scaleListenerController() = controller
        }
    }

    @After
    fun tearDown() = db.close()

    /**
     * Locked on the tracker, so the edit, the key reset and the refresh happen as one step for
     * anything else that uses the same lock.
     */
    private fun saveScale() = synchronized(tracker) {
        tracker.prefs.edit {
            putString("address", "AA:BB:CC:DD:EE:FF")
            // The bind key is sixteen bytes of 7, stored encrypted by the tracker.
            putString("bind_key", tracker.encrypt(ByteArray(16) { 7 }))
        }
        // key is set to null before refresh, so the tracker holds no key from before the edit.
        tracker.key = null
        tracker.refresh()
    }

    // Built from the initialised WorkManager's parts, as in WatchAutoSyncWorkerTest.
    private fun runWorker() = runBlocking {
        val wm = WorkManagerImpl.getInstance(context)
        val config = wm.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            config.executor, Dispatchers.Default, wm.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor),
        )
        ScaleListenerWorker(context, params).doWork()
    }

    private fun states() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("scale-listener").get().map { it.state }

    private fun adapter(): BluetoothAdapter = context.getSystemService(BluetoothManager::class.java)!!.adapter

    @Test
    fun notReadyCancelsItsOwnWork() {
        saveScale()
        // Enqueues the unique work while a scale is saved.
        controller.startScan(false)
        // Clears the prefs and the key, so no scale is left by the time the worker runs.
        synchronized(tracker) { tracker.prefs.edit { clear() }; tracker.key = null; tracker.refresh() }
        runWorker()
        // The single work item ends CANCELLED, cancelled by the worker itself.
        assertEquals(listOf(WorkInfo.State.CANCELLED), states())
    }

    @Test
    fun readyPrunesEntriesOlderThanAnHourAndKeepsNewerOnes() = runBlocking {
        saveScale()
        val now = Instant.now()
        // Entry 1 is dated two hours back and entry 2 sixty seconds back, either side of the
        // one-hour cut-off.
        healthStore.submit(1L, 1, MeasurementValues(weight = 70.0), now.minus(Duration.ofHours(2)), now)
        healthStore.submit(2L, 1, MeasurementValues(weight = 71.0), now.minusSeconds(60), now)
        runWorker()
        // The two-hour-old entry is pruned, and the one-minute-old entry stays.
        assertNull(db.scaleDao().find(1L, 1, ""))
        assertNotNull(db.scaleDao().find(2L, 1, ""))
    }

    @Test
    fun bluetoothOffWhenTheAdapterIsOff() {
        saveScale()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        // The permission is granted but the adapter is off, so the adapter state alone accounts
        // for BLUETOOTH_OFF.
        shadowOf(adapter()).setState(BluetoothAdapter.STATE_OFF)
        assertEquals(ListeningState.BLUETOOTH_OFF, controller.startScan(false))
    }

    @Test
    fun permissionMissingWithoutScanPermission() {
        saveScale()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
        assertEquals(ListeningState.PERMISSION_MISSING, controller.startScan(false))
    }

    @Test
    fun unavailableWithoutAnAdapter() {
        saveScale()
        // This is a global Robolectric switch, so it is reset in finally so that later tests see
        // an adapter again even if the assertion fails.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        try {
            assertEquals(ListeningState.UNAVAILABLE, controller.startScan(false))
        } finally {
            ShadowBluetoothAdapter.reset()
        }
    }
}
