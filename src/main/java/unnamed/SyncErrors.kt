package unnamed

/*
 * The sync failures GarminSyncCoordinator reports. Retryable are the passing conditions (radio
 * held by another job, watch out of reach, a transfer or run cut short); a missing Health
 * Connect permission, a rate limit or a failed save wait for the next scheduled window.
 */

/** The coordinator's name for a sync refused because another job holds the radio: the busy error. */
typealias RadioBusyError = BusyError

object PartialFailureError : SyncError {
    override fun isRetryable() = true
    override fun toString() = "PartialFailure"
}

object UnreachableError : SyncError {
    override fun isRetryable() = true
    override fun toString() = "Unreachable"
}

object FileTransferError : SyncError {
    override fun isRetryable() = true
    override fun toString() = "FileTransfer"
}

object NotSavedError : SyncError {
    override fun isRetryable() = false
    override fun toString() = "NotSaved"
}

object HealthConnectPermissionError : SyncError {
    override fun isRetryable() = false
    override fun toString() = "HealthConnectPermission"
}

object RateLimitedError : SyncError {
    override fun isRetryable() = false
    override fun toString() = "RateLimited"
}

/** The coordinator's name for a finished run. */
fun SyncSummary(progress: Map<ProgressKey, Int>, incomplete: Set<PendingEntry>, timedOut: Boolean) =
    PartialResult(progress, incomplete, timedOut)

/** The coordinator's name for a failed run, with what it got so far if anything. */
fun SyncFailure(error: SyncError, partial: PartialResult? = null) = Failed(error, partial)

/** What a sync counts in its progress. */
enum class ProgressKey { FILES }

/** Data of [metric] left out for [requirement]; [permissions] names the missing permissions, if any. */
data class PendingEntry(
    val metric: HealthMetricType,
    val requirement: MissingRequirement,
    val permissions: Set<Any>,
)

/** The watch link's runtime permission (Bluetooth connect) is not granted: the user must grant it. */
object BluetoothPermissionError : SyncError {
    override fun isRetryable() = false
    override fun toString() = "BluetoothPermission"
}

/** Bluetooth is off: the user must turn it on. */
object BluetoothOffError : SyncError {
    override fun isRetryable() = false
    override fun toString() = "BluetoothOff"
}

/** A failure that names its own message ([messageRes]). */
data class CodedError(@JvmField val messageRes: Int) : SyncError {
    override fun isRetryable() = false
}
