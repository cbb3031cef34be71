/*
 * Turns one batch of ascent samples into one-minute Health Connect floors and elevation records,
 * writes them, adds the batch to running totals and advances the ascent cursor. The Ref fields are
 * shared with the caller, which reads the totals and the readFailed flag after invoke. invoke
 * returns true when the batch is handled, an empty batch included. It returns false only when the
 * uncached-instant read gives null, and in that case nothing is written and no cursor or sync mark
 * changes.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Length
import java.time.Instant

/**
 * Writes the ascent of one batch to Health Connect as floors and elevation records,
 * adds it to the running totals and moves the ascent cursor forward.
 */
class ClimbSyncCoroutine(
    private val lock: Lock,
    private val wearData: WearDataHolder,
    private val healthSync: WearOsHealthSync,
    private val ascentTotal: Ref.DoubleRef,
    private val floorsAscentTotal: Ref.DoubleRef,
    private val request: SyncRequest,
    private val readFailed: Ref.BooleanRef,
    private val cutoff: Instant,
) : suspend (StepBatch) -> Boolean {

    override suspend fun invoke(batch: StepBatch): Boolean {
        val cursors = healthSync.cursors
        lock.ensureReady()
        val ascent = batch.samples

        // The newest sample time is the candidate for the cursor. An empty batch gives null and is
        // only marked synced.
        val latestAt = ascent.maxOfOrNull { it.time }
        if (latestAt == null) {
            cursors.markSynced(request.dataType, SyncMetric.ASCENT.key as String, batch.syncToken)
            return true
        }

        val existing = wearData.collectUncachedInstants(ascent)
        if (existing == null) {
            readFailed.element = true
            return false
        }

        val floorsSourceId = lock.sourceId
        // Each combined (start, amount) pair becomes a one-minute record. Floors are amount
        // divided by 3.0 and the version is amount times 10 rounded, so 6.0 gives 2.0 floors and
        // version 60. The id embeds the start millis and the source id, so the same minute always
        // gets the same id.
        val combined = AscentStepCap.combineTimeSeries(ascent, existing).map { (start, amount) ->
            val end = start.plusSeconds(60L)
            val recordId = NetworkRequestFactory.tagFor("wearos_floors_${start.toEpochMilli()}", floorsSourceId)
            val metadata = Metadata.autoRecorded(
                device = Device(type = Device.TYPE_WATCH),
                clientRecordId = recordId,
                clientRecordVersion = (amount * 10.0).roundToLong(),
            )
            FloorsClimbedRecord(start, null, end, null, amount / 3.0, metadata)
        }

        // Records after the cutoff are written first, then the older ones.
        val (newFloors, replayedFloors) = combined.partition { it.startTime.isAfter(cutoff) }
        // A record starting exactly at the cutoff is not after it, so it goes in the second
        // insert.
        for (records in listOf(newFloors, replayedFloors)) {
            healthSync.insertRecordsSafely("floors", records)
        }

        val elevationSourceId = lock.sourceId
        // The series is combined again, so elevation records cover the same minutes and versions
        // as the floors records, with the amount kept in meters.
        val elevationRecords = AscentStepCap.combineTimeSeries(ascent, existing).map { (start, amount) ->
            val end = start.plusSeconds(60L)
            val elevation = Length.meters(amount)
            val recordId = NetworkRequestFactory.tagFor("wearos_elevation_${start.toEpochMilli()}", elevationSourceId)
            val metadata = Metadata.autoRecorded(
                device = Device(type = Device.TYPE_WATCH),
                clientRecordId = recordId,
                clientRecordVersion = (amount * 10.0).roundToLong(),
            )
            ElevationGainedRecord(start, null, end, null, elevation, metadata)
        }

        val (newElevation, replayedElevation) = elevationRecords.partition { it.startTime.isAfter(cutoff) }
        for (records in listOf(newElevation, replayedElevation)) {
            healthSync.insertRecordsSafely("elevation", records)
        }

        // The ascent total adds the raw sample meters, while the floors total adds the combined
        // amounts back as meters (floors times 3.0), so the two totals may differ.
        ascentTotal.element += ascent.sumOf { it.meters }
        floorsAscentTotal.element += combined.sumOf { it.floors } * 3.0
        val dataType = request.dataType
        // The cursor only moves forward. An older batch leaves it unchanged but is still marked
        // synced.
        if (latestAt.isAfter(cursors.getCursor(dataType, "ascent_cursor"))) {
            cursors.setCursor(request.dataType, "ascent_cursor", latestAt)
        }
        cursors.markSynced(request.dataType, SyncMetric.ASCENT.key as String, batch.syncToken)
        return true
    }
}
