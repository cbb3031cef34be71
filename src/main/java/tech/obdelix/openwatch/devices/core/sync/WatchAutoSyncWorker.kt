package tech.obdelix.openwatch.devices.core.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.withContext
import unnamed.SyncEntryPoint
import unnamed.SyncInterval
import unnamed.Failed
import unnamed.PartialResult
import unnamed.TimeoutClock
import unnamed.TimeoutContext
import unnamed.syncDevice

/**
 * Runs a background pull for one device. Partial pulls are normal sync results, not
 * failures: when the sync reports more data, the worker enqueues another bounded page and
 * returns success so WorkManager does not apply its ordinary failure backoff.
 */
public class WatchAutoSyncWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so with MAX_ATTEMPTS_PER_CYCLE = 4, retries happen only on
        // attempts 0 to 2 and the fourth run returns success instead.
        val attempt = runAttemptCount
        val deviceId = inputData.getString(DEVICE_ID_KEY)
        if (deviceId.isNullOrEmpty()) {
            return Result.failure()
        }
        val entry = EntryPointAccessors.fromApplication(applicationContext, SyncEntryPoint::class.java)
        val scheduler = entry.autoSyncScheduler()
        // An OFF interval stops the device's scheduled chain as well as this run.
        if (scheduler.intervals.getSyncPeriod(deviceId) == SyncInterval.OFF) {
            scheduler.cancel(deviceId)
            return Result.success()
        }
        val device = entry.bleDeviceRepository().devices().find { it.id == deviceId }
        if (device == null) {
            // The device is no longer known: cancel its chain and exit successfully.
            scheduler.cancel(deviceId)
            return Result.success()
        }
        if (!device.enabled) {
            // Skip this run but keep the periodic chain alive, so a later enable resumes
            // background auto-sync without rebuilding the schedule.
            return Result.success()
        }

        // The sync gets 480_000 ms (eight minutes) on TimeoutClock. A null result counts as no
        // outcome rather than a failure.
        val outcome = withContext(
            TimeoutContext(TimeoutClock() + DEFAULT_ACTIVITY_TIMEOUT_MILLIS, TimeoutClock),
        ) {
            entry.syncDevice(deviceId)
        } ?: return if (attempt < MAX_ATTEMPTS_PER_CYCLE - 1) {
            // No outcome: retry before the next scheduled cycle while attempts remain.
            Result.retry()
        } else {
            Result.success()
        }

        val result = when (outcome) {
            is PartialResult -> {
                // The value is absent on a first run and defaults to 0. Continuations 0 to 2 each
                // enqueue one more page, so a cycle pulls at most four pages.
                val continuation = inputData.getInt(CONTINUATION_KEY, 0)
                if (outcome.hasMore && continuation < MAX_CONTINUATIONS_PER_CYCLE) {
                    val request = OneTimeWorkRequest.Builder(WatchAutoSyncWorker::class.java)
                        .setInputData(outputFor(deviceId, continuation + 1))
                        .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).build())
                        .build()
                    // The unique name is per device, and APPEND_OR_REPLACE chains this request
                    // after the page still running, so one device's follow-up pages run one at a time.
                    WorkManager.getInstance(scheduler.context).enqueueUniqueWork(
                        "device-auto-sync-more-$deviceId",
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        listOf(request),
                    )
                }
                Result.success()
            }
            is Failed -> {
                val failure = outcome.failure
                // Only the failure's class is read, never its message.
                failure::class.simpleName
                if (failure.isRetryable && attempt < MAX_ATTEMPTS_PER_CYCLE - 1) {
                    Result.retry()
                } else {
                    // Not retryable or out of attempts: the periodic schedule owns the next window.
                    Result.success()
                }
            }
        }
        return result
    }

    public companion object {
        private const val DEVICE_ID_KEY = "device_id"
        private const val CONTINUATION_KEY = "continuation"
        private const val MAX_ATTEMPTS_PER_CYCLE = 4
        private const val MAX_CONTINUATIONS_PER_CYCLE = 3
        private const val DEFAULT_ACTIVITY_TIMEOUT_MILLIS = 480_000L

        /**
         * Builds the worker's input data. The first run of a cycle uses continuation 0.
         */
        public fun outputFor(
            deviceId: String,
            continuation: Int = 0,
        ): Data = Data.Builder()
            .putString(DEVICE_ID_KEY, deviceId)
            .putInt(CONTINUATION_KEY, continuation)
            .build()
    }
}
