package unnamed

import androidx.room.util.performSuspending
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.ZoneOffset

class RecordRepository(
    private val client: ApiClient,
) {

    suspend fun fetch(
        startTime: Instant,
        endTime: Instant,
        messageId: String
    ): Serializable? {
        val st = startTime.toEpochMilli()
        val et = endTime.toEpochMilli()

        val result = performSuspending(client.db, true, false, FetchRecords(st, et, messageId))

        // Rows whose type has no matching entry are dropped, not reported, so the result can be
        // shorter than the query.
        return result.mapNotNullTo(ArrayList<GarminSleepMinute>()) { ca ->
            val type = findSupportedType(ca.type)
                ?: return@mapNotNullTo null

            // ZoneOffset only accepts ±18 hours and ofTotalSeconds throws outside that, so stored
            // offsets beyond it are read as UTC.
            val offset = ca.tzOffset.let { sec ->
                if (sec in -18 * 3600..18 * 3600) {
                    ZoneOffset.ofTotalSeconds(sec)
                } else {
                    ZoneOffset.UTC
                }
            }

            val timeMillis = ca.timeMillis
            val time = Instant.ofEpochMilli(timeMillis)

            // Reads 4-byte little-endian floats. Trailing bytes that do not fill a float are
            // ignored, so 10 bytes give 2 floats.
            val endpointData = ca.extra?.let { ba ->
                val fb = ByteBuffer.wrap(ba).order(ByteOrder.LITTLE_ENDIAN)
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
        performSuspending(client.db, false, true, RecordMillis(timeMillis, 5))
    }

    suspend fun write(messageId: String, southQueries: List<GarminSleepMinute>) {
        // An empty batch never reaches the database.
        if (southQueries.isEmpty())
            return

        // Floats are packed in the same little-endian layout fetch reads, so a round trip keeps
        // the values.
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
        performSuspending(client.db, false, true, WriteRecords(client, db, 24))
    }

    /**
     * Matches on key, not on the enum name, and returns null when nothing matches.
     */
    private fun findSupportedType(name: String): GarminSleepMinute.Type? {
        return GarminSleepMinute.Type.entries.firstOrNull { it.key == name }
    }

}
