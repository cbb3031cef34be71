package unnamed

import androidx.health.connect.client.records.Record
import kotlinx.coroutines.NonCancellable
import kotlin.coroutines.CoroutineContext

/**
 * The context HealthSyncRepository writes in. Not cancellable: once Health Connect has taken the
 * records, their keys are always dropped from the cache, so a cancelled sync never leaves written
 * values pending.
 */
val RecordWriteContext: CoroutineContext = NonCancellable

/**
 * Writes the mapped records of every cached key in [written] (key to its records) in one insert,
 * then drops those keys from the device's cache. A failed insert throws before anything is dropped,
 * so every key stays pending.
 */
suspend fun writePendingRecords(
    repository: HealthSyncRepository,
    written: List<Pair<String, Any?>>,
    request: SyncRequest,
) {
    val records = written.flatMap { (_, value) -> (value as? List<*>).orEmpty().filterIsInstance<Record>() }
    repository.settings.insertRecords(records)
    for ((key, _) in written) {
        repository.measurementCache.put(request.deviceId, key, null)
    }
}
