/*
 * Handles one batch of read records: it converts them, writes them through a health client, counts
 * what was written and then saves the batch's continuation token. It returns true to go on with
 * the next batch. It returns false after setting resultSink when deleteOnSync is off or when
 * writing is refused for access reasons.
 */
package unnamed

import kotlin.jvm.internal.Ref

import androidx.health.connect.client.records.Record
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException

class HealthRecordSyncJob(
    private val deleteOnSync: Boolean,
    private val resultSink: Ref.BooleanRef,
    private val recordReader: TrackPassResolver,
    private var recordWriter: Counter,
    private val progressTracker: TrackPassResolver,
    private val syncConfig: WearDataHolder,
    private val timestampStore: SharedStateHolder,
    private val syncContext: SyncRequest,
) {
    suspend operator fun invoke(batch: StepBatch): Boolean {
        val records = batch.records
        // An empty batch still advances the token, so paging goes on without a write.
        if (records.isEmpty()) {
            (progressTracker.second as WearSyncCursors).saveToken(syncContext.id, syncConfig.label as String, batch.token)
            return true
        }
        if (!deleteOnSync) {
            resultSink.element = true
            return false
        }
        // The converter gets each record, the system zone and the sync metadata; records it maps
        // to null are left out of the write.
        val converted = records.mapNotNull {
            (recordReader.second as (Any?, ZoneId, Any?) -> Any?)(it, ZoneId.systemDefault(), syncContext.metadata) as Record?
        }
        if (converted.size < records.size) {
            records.size - converted.size
        }
        val counter = recordWriter
        val baseIndex = counter.value
        val written = try {
            // Only results equal to WRITTEN count, so with a counter at 10 and 3 of 4 records
            // written, the counter becomes 13.
            HealthRecordUtils.insertRecordsWithResults(progressTracker.first as HealthClient, converted)
                .count { it == AccessMode.WRITTEN }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            if (e is SecurityException || AppHelpers.isAccessError(e)) {
                resultSink.element = true
                return false
            } else {
                throw e
            }
        }
        counter.value = baseIndex + written
        val timestampOf = syncConfig.timestampSelector as (Any?) -> Any?
        val instant = batch.records.maxOf { timestampOf(it) as Comparable<Any> } as Instant
        if (instant.isAfter((timestampStore.latestGetter as () -> Any?)() as Instant)) {
            (timestampStore.latestSetter as (Instant) -> Any?)(instant)
        }
        (progressTracker.second as WearSyncCursors).saveToken(syncContext.id, syncConfig.label as String, batch.token)
        return true
    }
}
