/*
 * Converts between SleepDao rows and GarminSleepMinute values, and runs every DAO call on
 * Dispatchers.IO. fetch rebuilds minutes from a time range, write stores minutes as RecordEntity
 * rows tagged with a message id, and record deletes rows by a cutoff time. Float extras are kept
 * as little-endian bytes, four per value, so write and fetch must agree on that layout.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.ZoneOffset

open class RecordRepository(
    private val client: SleepDao,
) {

    suspend fun fetch(
        startTime: Instant,
        endTime: Instant,
        messageId: String
    ): Serializable? {
        val st = startTime.toEpochMilli()
        val et = endTime.toEpochMilli()

        val result = withContext(Dispatchers.IO) { client.range(st, et, messageId) }

        // Rows whose type string matches no MeasureState key are skipped, so the result can be
        // shorter than the query.
        return result.mapNotNullTo(ArrayList<GarminSleepMinute>()) { ca ->
            val type = findSupportedType(ca.type)
                ?: return@mapNotNullTo null

            // ZoneOffset.ofTotalSeconds rejects values beyond ±18 hours (±64800 seconds), so such
            // stored offsets become UTC instead of throwing.
            val offset = ca.tzOffset.let { sec ->
                if (sec in -18 * 3600..18 * 3600) {
                    ZoneOffset.ofTotalSeconds(sec)
                } else {
                    ZoneOffset.UTC
                }
            }

            val timeMillis = ca.timeMillis
            val time = Instant.ofEpochMilli(timeMillis)

            val endpointData = ca.extra?.let { ba ->
                val fb = ByteBuffer.wrap(ba).order(ByteOrder.LITTLE_ENDIAN)
                // Leftover bytes past a multiple of four are ignored, e.g. ten bytes give two
                // floats; a null extra stays null.
                FloatArray(ba.size / 4) {
                    fb.float
                }
            }

            GarminSleepMinute(
                time,
                type,
                ca.value,
                ca.status,
                ca.data,
                offset,
                endpointData
            )
        }
    }

    suspend fun record(instant: Instant) {
        val timeMillis = instant.toEpochMilli()
        withContext(Dispatchers.IO) { client.deleteBefore(timeMillis) }
    }

    suspend fun write(messageId: String, southQueries: List<GarminSleepMinute>) {
        // An empty list returns before any DAO call.
        if (southQueries.isEmpty())
            return

        val db = southQueries.map { en ->
            val payload = en.extra?.let { fa ->
                val bb = ByteBuffer.allocate(fa.size * 4).order(ByteOrder.LITTLE_ENDIAN)
                fa.forEach { f ->
                    bb.putFloat(f)
                }
                bb.array()
            }
            RecordEntity(
                timeMillis = en.time.toEpochMilli(),
                type = en.type.key,
                value = en.value,
                status = en.status,
                data = en.data,
                tzOffset = en.offset.totalSeconds,
                extra = payload,
                messageId
            )
        }
        withContext(Dispatchers.IO) { client.insertAll(db) }
    }

    private fun findSupportedType(name: String): MeasureState? {
        // The lookup is an exact, case-sensitive key comparison, and the first matching entry is
        // used.
        return MeasureState.entries.firstOrNull { it.key == name }
    }

    /** Stores the minutes of the device [endpoint]; a minute already stored is replaced. */
    suspend fun storeSleepMinutes(endpoint: String, minutes: List<GarminSleepMinute>) = write(endpoint, minutes)

    /** The stored minutes of [endpoint] in [start, end), for the night estimate. */
    @Suppress("UNCHECKED_CAST")
    suspend fun readHeartRateMinutes(start: Instant, end: Instant, endpoint: String): List<GarminSleepMinute> =
        fetch(start, end, endpoint) as List<GarminSleepMinute>
}
