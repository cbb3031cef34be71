/*
 * Runs WatchAutoSyncWorker directly against an in-memory Room database and a real
 * AutoSyncScheduler, then reads back the unique work those runs leave in WorkManager. The worker
 * reaches its collaborators through SyncTestApp's component. setUp fills that component with the
 * test's scheduler, its device repository and a runner that counts calls and returns the outcome
 * the test has set. Tests change the interval and outcome fields between runs, then check both the
 * worker's Result and the states of the named work chains.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.startup.InitializationProvider
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.data.local.OpenWatchDatabase
import tech.obdelix.openwatch.devices.core.sync.WatchAutoSyncWorker
import java.util.Collections
import java.util.concurrent.Executor

/** An application whose component is the test's, so the worker reaches it through EntryPointAccessors. */
class SyncTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var component: Any
    override fun generatedComponent(): Any = component
}

/** The background sync worker's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SyncTestApp::class)
class WatchAutoSyncWorkerTest {
    private lateinit var context: Context
    private lateinit var db: OpenWatchDatabase
    private lateinit var devices: BleDeviceRepository
    private lateinit var scheduler: AutoSyncScheduler
    /**
     * Read through the scheduler's lambda each time that lambda is called, so a test can switch
     * the interval after scheduling.
     */
    private var interval = SyncInterval.HOUR_1
    private var outcome: ResultBase? = null
    /**
     * Incremented on each call the runner gets; tests assert 0 where the worker must stop before
     * syncing.
     */
    private var syncs = 0

    private val runner = object : InputInterceptor {
        override fun accepts(item: AccountItem) = true
        override suspend fun handle(item: AccountItem, session: Session, func: Function1<Any?, Unit>): Any? {
            syncs++
            return outcome
        }
    }

    @Before
    fun setUp() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as SyncTestApp
        context = app
        // Starts the androidx startup initialisers under this authority before any WorkManager
        // lookup in run or states.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tech.obdelix.openwatch.androidx-startup")
        db = Room.inMemoryDatabaseBuilder(app, OpenWatchDatabase::class.java).allowMainThreadQueries().build()
        // The executor runs each task on the calling thread, so work handed to it is done before
        // the handing call returns.
        devices = BleDeviceRepository(db.deviceDao(), app, Executor { it.run() }, setOf("GARMIN"))
        scheduler = AutoSyncScheduler(app, { interval }, WatchAutoSyncWorker::class.java)
        app.component = object : SyncEntryPoint, dagger.hilt.internal.GeneratedComponent {
            override fun autoSyncScheduler() = scheduler
            override fun bleDeviceRepository() = devices
            override fun taskRunner(): InputInterceptor = runner
        }
    }

    @After
    fun tearDown() = db.close()

    /**
     * Adds one watch with a fixed address and returns its id; with enabled false, a second update
     * passes false as its only non-null value.
     */
    private fun watch(enabled: Boolean = true): String {
        val added = BleDeviceRepository.addDevice(devices, "Watch", "AA:BB:CC:DD:EE:FF", null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, DeviceVariant.GARMIN)
        if (!enabled) devices.updateDevice(added.id, null, null, null, false, null, null, null)
        return added.id
    }

    // work-testing 2.9.1's TestListenableWorkerBuilder calls a method work-runtime 2.10 no longer
    // has, so the worker is built here from the initialised WorkManager's own parts.
    private fun run(id: String, attempt: Int = 0, continuation: Int = 0): Result = runBlocking {
        // Parameters come from the live WorkManager's configuration, task executor and database.
        // outputFor(id, continuation) becomes the input data and attempt the run-attempt count.
        val wm = WorkManagerImpl.getInstance(context)
        val config = wm.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), WatchAutoSyncWorker.outputFor(id, continuation), emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0,
            config.executor, Dispatchers.Default, wm.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor),
        )
        WatchAutoSyncWorker(context, params).doWork()
    }

    /**
     * States of every item under one unique name; an empty list means nothing is recorded under
     * it.
     */
    private fun states(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().map { it.state }

    @Test
    fun anOffIntervalOrAnUnknownDeviceCancelsTheChain() {
        val id = watch()
        scheduler.schedule(id, SyncInterval.HOUR_1, ExistingPeriodicWorkPolicy.KEEP)
        interval = SyncInterval.OFF
        assertEquals(Result.success(), run(id))
        // One entry, now CANCELLED: an OFF interval ends the chain, yet the run still reports
        // success.
        assertEquals(listOf(WorkInfo.State.CANCELLED), states(AutoSyncScheduler.workName(id)))

        interval = SyncInterval.HOUR_1
        // "gone" was never added, so the worker finds no device for it even with the interval on.
        scheduler.schedule("gone", SyncInterval.HOUR_1, ExistingPeriodicWorkPolicy.KEEP)
        assertEquals(Result.success(), run("gone"))
        assertEquals(listOf(WorkInfo.State.CANCELLED), states(AutoSyncScheduler.workName("gone")))
        assertEquals(0, syncs)
    }

    @Test
    fun aDisabledDeviceIsSkippedAndKeepsItsSchedule() {
        val id = watch(enabled = false)
        scheduler.schedule(id, SyncInterval.HOUR_1, ExistingPeriodicWorkPolicy.KEEP)
        assertEquals(Result.success(), run(id))
        assertEquals(0, syncs)
        // Still ENQUEUED: skipping a disabled watch leaves its periodic work in place.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(AutoSyncScheduler.workName(id)))
    }

    @Test
    fun morePagesAreQueuedAtMostThreeTimes() {
        val id = watch()
        // The runner now answers with a partial result, after which the worker may queue another
        // page under device-auto-sync-more-<id>.
        outcome = PartialResult(emptyMap<Any, Any>(), emptySet<Any>(), true)
        // Continuation 3 is the ceiling, so nothing is queued.
        assertEquals(Result.success(), run(id, continuation = 3))
        assertTrue(states("device-auto-sync-more-$id").isEmpty())
        assertEquals(Result.success(), run(id, continuation = 2))
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("device-auto-sync-more-$id"))
        // A page that asks for more while the one before is still queued is chained after it.
        assertEquals(Result.success(), run(id, continuation = 1))
        // Sorted so the check does not depend on WorkManager's listing order.
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED), states("device-auto-sync-more-$id").sorted())
    }

    /** An unreachable watch's retries and their limit: GarminWatchJobsTest.autoSyncWorkerSyncsTheWatchAndRetriesWhenUnreachable. */
    @Test
    fun aFailureNoRetryCuresIsNotRetriedAndAMissingOutcomeIs() {
        val id = watch()
        // This failure ends the run with success, so WorkManager does not repeat it; a null
        // outcome below asks for a retry instead.
        outcome = Failed(HealthConnectPermissionError)
        assertEquals(Result.success(), run(id, attempt = 0))
        outcome = null
        assertEquals(Result.retry(), run(id, attempt = 0))
    }
}
