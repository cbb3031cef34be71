package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/** Each device's background sync interval. */
fun interface AutoSyncSettings {
    fun modeFor(deviceId: String): SyncInterval

    /** The interval, under the name the worker reads. */
    fun intervalFor(deviceId: String): SyncInterval = modeFor(deviceId)

    /** The interval, under the name the worker reads. */
    fun getSyncPeriod(deviceId: String): SyncInterval = modeFor(deviceId)
}

/** The devices whose background sync [AutoSyncScheduler.restoreAll] restores. */
fun interface SyncDeviceSource {
    fun devices(): List<AccountItem>
}

/** Whether a device may sync in the background at all (some integration takes it). */
fun interface SyncPolicy {
    fun isEligible(device: AccountItem): Boolean
}

/**
 * Keeps one periodic background sync per device ("watch-auto-sync-<id>") at the device's
 * interval; the [workerClass] run gets the device id as input. This is also the start-up task
 * "sync schedules" (restoreAll), which the DI graph names SyncScheduleManager.
 */
class AutoSyncScheduler @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val intervals: AutoSyncSettings,
    private val workerClass: Class<out ListenableWorker>,
    @JvmField val deviceSource: SyncDeviceSource = SyncDeviceSource { emptyList() },
    @JvmField val syncPolicy: SyncPolicy = SyncPolicy { true },
) {
    /** The settings, under the name the start-up restore reads. */
    @JvmField
    val syncSettings: AutoSyncSettings = intervals

    /** The settings version: raised when a device's interval is changed, so the screens read it again. */
    @JvmField
    val results = MutableStateFlow(0)

    /** Schedules [deviceId]'s sync every [interval]; OFF cancels it instead. */
    fun schedule(deviceId: String, interval: SyncInterval, policy: ExistingPeriodicWorkPolicy) {
        if (interval == SyncInterval.OFF) {
            cancel(deviceId)
            return
        }
        val request = PeriodicWorkRequest.Builder(workerClass, interval.minutes.toLong(), TimeUnit.MINUTES)
            .setInputData(Data.Builder().putString(DEVICE_ID_KEY, deviceId).putInt(CONTINUATION_KEY, 0).build())
            .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).build())
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(workName(deviceId), policy, request)
    }

    /**
     * Start-up: every device is scheduled (KEEP, so queued work keeps its timer) at its interval
     * if it is not OFF and the device is eligible, and cancelled otherwise. A device that throws
     * stops the loop; the failure is logged, not thrown.
     */
    fun restoreAll() {
        try {
            for (device in deviceSource.devices()) {
                val mode = syncSettings.modeFor(device.id)
                if (mode != SyncInterval.OFF && syncPolicy.isEligible(device)) {
                    schedule(device.id, mode, ExistingPeriodicWorkPolicy.KEEP)
                } else {
                    cancel(device.id)
                }
            }
        } catch (e: Exception) {
            android.util.Log.w("AutoSyncScheduler", "[AUTO-SYNC] restoring the schedules failed: ${e.javaClass.simpleName}")
        }
    }

    /** Stops [deviceId]'s background sync. */
    fun cancel(deviceId: String) {
        WorkManager.getInstance(context).cancelUniqueWork(workName(deviceId))
    }

    companion object {
        /** The worker's input keys. */
        const val DEVICE_ID_KEY = "device_id"
        const val CONTINUATION_KEY = "continuation"

        @JvmStatic
        fun workName(deviceId: String) = "watch-auto-sync-$deviceId"
    }
}
