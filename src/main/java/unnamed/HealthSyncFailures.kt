package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

/*
 * How a Health Connect write of cached measurements failed (MeasurementOutcome.failure), under the
 * names HealthSyncRepository reads; ScreenHelpers.syncUserMessage turns each into its message.
 */

/** Health Connect writes are paused; the measurements stay cached for a later run. */
object HealthConnectPausedError : SyncError {
    override fun isRetryable() = false
    override fun toString() = "HealthConnectPaused"
}

/** A missing Health Connect permission. */
@JvmField
val PermissionFailure: SyncError = HealthConnectPermissionError

/** Paused Health Connect writes. */
@JvmField
val PausedFailure: SyncError = HealthConnectPausedError

/** The exception a paused Health Connect write throws. */
typealias PausedException = SyncPausedException

/** Whether [e], or one of its causes, is a SecurityException (a permission Health Connect refused). */
fun isPermissionError(e: Throwable): Boolean =
    generateSequence(e) { it.cause }.any { it is SecurityException }

/** The write permission Health Connect asks for records of [type]. */
fun permissionFor(type: KClass<out Record>): String = HealthPermission.getWritePermission(type)

/** The records whose write permission is in [granted], and the permissions the others lack. */
class GrantedRecords(@JvmField val records: List<Record>, @JvmField val missing: Set<String>)

fun filterGranted(records: List<Record>, granted: Set<String>): GrantedRecords =
    partitionByPermission(records, granted).let { (allowed, missing) -> GrantedRecords(allowed, missing) }

/** MeasurementOutcome with the defaults its Kotlin callers leave out (nothing written, pending or withheld). */
fun MeasurementOutcome(
    written: Int = 0,
    pending: Int = 0,
    withheld: Collection<*> = emptySet<Any>(),
    failure: SyncError? = null,
): MeasurementOutcome =
    // Typed Collection, not Set, so a full positional call still resolves to the constructor.
    MeasurementOutcome(written, pending, withheld as? Set<*> ?: withheld.toSet(), failure)

/**
 * Whether [e], or one of its causes, is Health Connect's service failing the call: an IPC
 * failure (RemoteException), a disk error on its side (IOException) or the service not being
 * available (IllegalStateException), as its client documents for insertRecords.
 */
fun isServiceError(e: Throwable): Boolean =
    generateSequence(e) { it.cause }.any {
        it is android.os.RemoteException || it is java.io.IOException || it is IllegalStateException
    }

/** Health Connect's service failed the write: the measurements were not saved. */
@JvmField
val ServiceFailure: SyncError = NotSavedError

/** Any other failure of the write, reported with the generic message. */
@JvmField
val OtherFailure: SyncError = UnknownResult(Exception("Health Connect write of cached measurements failed"))
