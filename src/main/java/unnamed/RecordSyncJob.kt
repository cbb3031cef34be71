/*
 * Turns one batch of metric points into Health Connect records and writes them for one account.
 * Points are filtered, mapped to a record by metric ordinal, and dropped when construction fails.
 * Utils.writePermissionFor then splits the records into a list to insert and a set of strings
 * merged into writtenTypes. Dropped points add to counter and written records to fallbackCounter,
 * while writtenTypes, shared across calls, decides whether the series cursor moves to the batch's
 * cursor.
 */
package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.MindfulnessSessionRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.WeightRecord

import java.time.Instant
import java.time.ZoneId
import java.util.TreeSet
import java.util.concurrent.CancellationException
import kotlin.math.roundToLong

class RecordSyncJob(
    private val provider: Function0,
    private val counter: Counter,
    private val ignoredTypes: Set<String>,
    private val writtenTypes: TreeSet<String>,
    private val fallbackCounter: Counter,
    private val input: TrackPassResolver,
    private val entry: AccountItem,
    private val request: WearDataHolder,
    private val includeMindfulness: Boolean,
) {
    /**
     * Returns true whenever it completes; the only other outcome is a thrown exception.
     */
    suspend operator fun invoke(
        batch: StepBatch,
    ): Boolean {
        provider.invoke()
        // Removed mindfulness points still count as dropped below, because that count uses the
        // unfiltered batch size.
        val datapoints = batch.points.filter { datapoint -> 
            !(datapoint.type == MetricType.MINDFULNESS && !includeMindfulness) 
        }
        
        // A point yields no record in two ways: a blood-pressure point without secondaryValue maps
        // to null, and any IllegalArgumentException during construction becomes null.
        val builtRecords = datapoints.mapNotNull { point ->
            try {
                with(RecordMapper) {
                    // The offset is computed for each point's own instant, so points on either
                    // side of a daylight-saving change get different offsets.
                    val zone = ZoneId.systemDefault()
                    val instant = Instant.ofEpochMilli(point.timestampMillis)
                    val offset = zone.rules.getOffset(instant)
                    
                    val metadata = 
                        point.metadata(entry.name)
                    // Record type is chosen by the metric's position in MetricType.
                    when (point.type.ordinal) {
                        // The end is one second after the timestamp so the interval is never
                        // empty.
                        0 -> HydrationRecord(
                            startTime = instant,
                            startZoneOffset = offset,
                            endTime = instant.plusSeconds(1),
                            endZoneOffset = offset,
                            volume = l84(point.value(), k84.MILLILITERS),
                            metadata = metadata,
                        )
                        1 -> WeightRecord(
                            time = instant,
                            zoneOffset = offset,
                            weight = q62.b(point.value()),
                            metadata = metadata,
                        )
                        2 -> {
                            // Diastolic is secondaryValue converted to Long, dropping any
                            // fraction, then divided by 1000, e.g. 80250 gives 80.25.
                            val systolic = jx2(point.value())
                            point.secondaryValue?.let { secondary ->
                                val diastolic = jx2(secondary.toLong() / 1000.0)
                                BloodPressureRecord(
                                    time = instant,
                                    zoneOffset = offset,
                                    systolic = systolic,
                                    diastolic = diastolic,
                                    bodyPosition = 0,
                                    measurementLocation = 0,
                                    metadata = metadata,
                                )
                            }
                        }
                        3 -> {
                            // value() is taken as minutes: 2.5 gives 150 seconds, and anything
                            // rounding below one second, including zero or negatives, becomes 1.
                            val durationSec = (point.value() * 60.0).roundToLong().coerceAtLeast(1L)
                            val startTime = instant.minusSeconds(durationSec)
                            // The start offset is looked up separately because a daylight-saving
                            // change may fall inside the session.
                            val startOffset = zone.rules.getOffset(startTime)
                            val endTime = instant
                            val endOffset = offset
                            MindfulnessSessionRecord(
                                startTime = startTime,
                                startZoneOffset = startOffset,
                                endTime = endTime,
                                endZoneOffset = endOffset,
                                metadata = metadata,
                                mindfulnessSessionType = 2,
                                title = null,
                                notes = null,
                            )
                        }
                        // One sample rounded to the nearest whole number (72.5 gives 73) over a
                        // one-second interval.
                        4 -> HeartRateRecord(
                            startTime = instant,
                            startZoneOffset = offset,
                            endTime = instant.plusSeconds(1),
                            endZoneOffset = offset,
                            samples = listOf(il1(point.value().roundToLong(), instant)),
                            metadata = metadata,
                        )
                        5 -> HeartRateVariabilityRmssdRecord(
                            time = instant,
                            zoneOffset = offset,
                            heartRateVariabilityMillis = point.value(),
                            metadata = metadata,
                        )
                        6 -> BodyFatRecord(
                            time = instant,
                            zoneOffset = offset,
                            percentage = js2(point.value()),
                            metadata = metadata,
                        )
                        7 -> OxygenSaturationRecord(
                            time = instant,
                            zoneOffset = offset,
                            percentage = js2(point.value()),
                            metadata = metadata,
                        )
                        8 -> RespiratoryRateRecord(
                            time = instant,
                            zoneOffset = offset,
                            rate = point.value(),
                            metadata = metadata,
                        )
                        9 -> BodyTemperatureRecord(
                            time = instant,
                            zoneOffset = offset,
                            temperature = xs3(point.value()),
                            measurementLocation = 0,
                            metadata = metadata,
                        )
                        10 -> BloodGlucoseRecord(
                            time = instant,
                            zoneOffset = offset,
                            level = hp(point.value(), gp.MILLIMOLES_PER_LITER),
                            specimenSource = 0,
                            mealType = 0,
                            relationToMeal = 0,
                            metadata = metadata,
                        )
                        11 -> HeightRecord(
                            time = instant,
                            zoneOffset = offset,
                            height = xz1.a(point.value() / 100.0),
                            metadata = metadata,
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is absorbed; NoWhenBranchMatchedException and
                // other errors still end the batch.
                null
            }
        }
        // Example: 10 points, 2 filtered and 1 failed, give 7 records and add 3.
        counter.value += (batch.points.size - builtRecords.size)
        // The casts rely on the pair holding a record list first and a string set second.
        val partition = Utils.writePermissionFor(builtRecords, ignoredTypes)
        @Suppress("UNCHECKED_CAST")
        val allowed = partition.first as List<Record>
        @Suppress("UNCHECKED_CAST")
        val held = partition.second as Set<String>
        writtenTypes += held
        if (allowed.isNotEmpty()) {
            val written = fallbackCounter
            val before = written.value
            val writtenCount = try {
                val writer = input.sessionStore as ChangeWriter
                val result = Utils.insertRecords(writer, allowed)
                result.count { it == WriteOutcome.WRITTEN }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only SecurityException and errors that ExceptionUtils.isIgnorable accepts are
                // absorbed; anything else propagates and leaves fallbackCounter unchanged.
                if (e !is SecurityException && !ExceptionUtils.isIgnorable(e)) {
                    throw e
                }
                // On an absorbed failure, every record's write permission joins writtenTypes,
                // which blocks the cursor update below, and zero records count as written.
                for (record in allowed) {
                    writtenTypes.add(HealthPermission.getWritePermission(record::class))
                }
                0
            }
            written.value = before + writtenCount
        }
        // The cursor moves only while writtenTypes is empty, so a string added in this call or an
        // earlier call on the same set leaves it in place.
        if (writtenTypes.isEmpty()) {
            (input.nameProvider as WearSyncCursors).setSeriesCursor(entry.id, request.first as String, batch.cursor)
        }
        return true
    }


}
