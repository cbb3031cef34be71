/*
 * Checks AutoSyncScheduler against WorkManager. Each device has one unique periodic work under
 * AutoSyncScheduler.workName, repeating at its SyncInterval; a changed interval replaces it, and
 * OFF cancels it. restoreAll re-creates work only for eligible devices and keeps work already
 * queued. setUp runs the androidx.startup provider so WorkManager is initialised before the tests
 * call getInstance.
 */
package unnamed

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AutoSyncSchedulerTest {
    /**
     * The worker handed to the scheduler: any run succeeds at once without side effects.
     */
    class NoopWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result = Result.success()
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The startup provider under the app's authority initialises WorkManager, which
        // getInstance needs.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tech.obdelix.openwatch.androidx-startup")
    }

    /**
     * Returns every work entry under the device's unique name, in any state, blocking on the
     * future.
     */
    private fun infos(id: String): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(AutoSyncScheduler.workName(id)).get()

    /** One periodic sync per device at its interval; a new interval replaces it, OFF cancels it. */
    @Test
    fun periodicWorkFollowsTheInterval() {
        val scheduler = AutoSyncScheduler(context, { SyncInterval.HOUR_1 }, NoopWorker::class.java)
        scheduler.schedule("AA:BB", SyncInterval.HOUR_1, ExistingPeriodicWorkPolicy.KEEP)
        // single with the ENQUEUED filter asserts there is exactly one live entry, since cancelled
        // entries stay in the list.
        val first = infos("AA:BB").single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(TimeUnit.HOURS.toMillis(1), first.periodicityInfo!!.repeatIntervalMillis)

        // CANCEL_AND_REENQUEUE replaces the hourly work, leaving one enqueued entry that repeats
        // every 4 hours.
        scheduler.schedule("AA:BB", SyncInterval.HOURS_4, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE)
        val second = infos("AA:BB").single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(TimeUnit.HOURS.toMillis(4), second.periodicityInfo!!.repeatIntervalMillis)

        // OFF cancels the work even under KEEP.
        scheduler.schedule("AA:BB", SyncInterval.OFF, ExistingPeriodicWorkPolicy.KEEP)
        assertEquals(0, infos("AA:BB").count { it.state == WorkInfo.State.ENQUEUED })
    }

    private fun device(id: String) = AccountItem(
        id, id, null, "m", emptySet<String>(), true, null, null, null, java.time.Instant.EPOCH,
        DeviceKind.DEFAULT, DeviceVariant.GARMIN, null, id,
    )

    /** Start-up restore: eligible devices with an interval keep or get their sync, the rest none. */
    @Test
    fun restoreAllSchedulesEligibleDevicesOnly() {
        val modes = mapOf("on" to SyncInterval.HOURS_4, "off" to SyncInterval.OFF, "other" to SyncInterval.HOUR_1)
        // The intervals come from modes, the device list supplies all three ids, and the last
        // lambda marks "other" ineligible.
        val scheduler = AutoSyncScheduler(
            context, { modes.getValue(it) }, NoopWorker::class.java,
            { listOf(device("on"), device("off"), device("other")) }, { it.id != "other" },
        )
        // "other" is queued beforehand, so restoreAll must cancel it, not merely skip it.
        scheduler.schedule("other", SyncInterval.HOUR_1, ExistingPeriodicWorkPolicy.KEEP)
        scheduler.schedule("on", SyncInterval.HOURS_4, ExistingPeriodicWorkPolicy.KEEP)
        // The id is kept to show that restoreAll leaves this work in place instead of re-enqueuing
        // it.
        val queued = infos("on").single().id
        scheduler.restoreAll()
        val on = infos("on").single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(TimeUnit.HOURS.toMillis(4), on.periodicityInfo!!.repeatIntervalMillis)
        // Work already queued is kept, timer and all.
        assertEquals(queued, on.id)
        assertEquals(0, infos("off").count { it.state == WorkInfo.State.ENQUEUED })
        assertEquals(0, infos("other").count { it.state == WorkInfo.State.ENQUEUED })
    }
}
