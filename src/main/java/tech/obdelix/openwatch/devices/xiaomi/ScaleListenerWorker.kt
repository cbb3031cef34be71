package tech.obdelix.openwatch.devices.xiaomi

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import java.time.Instant
import unnamed.ScaleEntryPoint

/**
 * Periodic scale listener run. Cancels its own unique work once sync is not ready; otherwise it
 * starts the scale listener, syncs the records and deletes entries older than [lookbackPeriod].
 */
internal class ScaleListenerWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        val entry = EntryPointAccessors.fromApplication(applicationContext, ScaleEntryPoint::class.java)
        // When sync is not ready, the periodic work cancels itself and stays off until it is
        // enqueued again. Returning success avoids retry backoff.
        if (!entry.syncStatusTracker().state.value.isEnabled) {
            WorkManager.getInstance(applicationContext).cancelUniqueWork(UNIQUE_WORK_NAME)
            return Result.success()
        }

        entry.scaleListenerController().startScan(false)
        entry.bodyCompositionSync().syncRecords()
        // With the one-hour lookback, a run at 10:00 deletes entries from before 09:00, passed as
        // epoch millis.
        val cutoff = Instant.now().minus(lookbackPeriod)
        entry.healthStore().dao.deleteBefore(cutoff.toEpochMilli())
        return Result.success()
    }

    internal companion object {
        const val UNIQUE_WORK_NAME = "scale-listener"

        /** Entries older than this are deleted on each run. */
        val lookbackPeriod: Duration = Duration.ofHours(1)
    }
}
