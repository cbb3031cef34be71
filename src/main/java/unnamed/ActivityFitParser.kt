package unnamed

import java.time.Instant

/**
 * Reads an activity FIT file (one or more FIT files back to back) into a [RouteFileImport] with
 * the in-build decoder ([parseDataSection]). Message and field numbers are the FIT profile's:
 * file_id 0, sport 12, session 18, record 20.
 */
object ActivityFitParser {
    /** FIT sport codes (FIT profile "sport") and their names, for the ones the type text uses. */
    private val SPORTS = mapOf(
        1 to "running", 2 to "cycling", 5 to "swimming", 11 to "walking", 12 to "cross country skiing",
        13 to "alpine skiing", 14 to "snowboarding", 15 to "rowing", 17 to "hiking", 19 to "paddling",
        25 to "golf", 31 to "rock climbing", 32 to "sailing", 33 to "ice skating", 35 to "snowshoeing",
        38 to "surfing", 47 to "boxing",
    )

    /** On-foot sports, whose record cadence counts strides (half the steps) per minute. */
    private val ON_FOOT = setOf(1, 11, 17)

    private const val SEMICIRCLES_TO_DEGREES = 180.0 / 2147483648.0

    @JvmStatic
    fun parse(fileName: String, bytes: ByteArray): RouteFileImport {
        val messages = ArrayList<DataMessage>()
        var offset = 0
        while (offset + 12 <= bytes.size && isFitFileAt(offset, bytes)) {
            val section = parseDataSection(offset, bytes) ?: throw IllegalArgumentException("FIT file header is invalid.")
            messages += section.records ?: throw IllegalArgumentException("FIT definition is invalid.")
            offset = section.nextOffset
        }
        require(offset > 0) { "FIT file header is invalid." }

        var sport: Int? = null
        var sportName: String? = null
        var sessionStart: Instant? = null
        var sessionEnd: Instant? = null
        var elapsedSeconds: Long? = null
        var sessionDistance: Double? = null
        var sessionAscent: Double? = null
        var sessionCalories: Double? = null
        val records = messages.filter { it.globalNumber == 20 }
        for (message in messages) {
            val values = message.values
            when (message.globalNumber) {
                12 -> {
                    sport = sport ?: values[0]?.toInt()
                    sportName = sportName ?: message.strings[3]
                }
                18 -> {
                    sport = sport ?: values[5]?.toInt()
                    values[2]?.let { sessionStart = sessionStart ?: fitInstant(it) }
                    values[253]?.let { sessionEnd = fitInstant(it) }
                    values[7]?.let { elapsedSeconds = (elapsedSeconds ?: 0L) + it / 1000 }
                    values[9]?.let { sessionDistance = (sessionDistance ?: 0.0) + it / 100.0 }
                    values[22]?.let { sessionAscent = (sessionAscent ?: 0.0) + it.toDouble() }
                    values[11]?.let { sessionCalories = (sessionCalories ?: 0.0) + it.toDouble() }
                }
            }
        }
        val onFoot = sport in ON_FOOT

        val points = ArrayList<ExerciseRoutePoint>()
        val heartRate = ArrayList<SensorSample>()
        val pace = ArrayList<SensorSample>()
        val cadence = ArrayList<CadenceSample>()
        val speed = ArrayList<SensorSample>()
        val power = ArrayList<SensorSample>()
        var lastDistance: Double? = null
        var ascent = 0.0
        var lastAltitude: Double? = null
        for (record in records) {
            val time = record.timestamp?.let { fitInstant(it) } ?: continue
            val values = record.values
            val altitude = (values[78] ?: values[2])?.let { it / 5.0 - 500.0 }
            val lat = values[0]
            val lon = values[1]
            if (lat != null && lon != null) {
                points += ExerciseRoutePoint(time, lat * SEMICIRCLES_TO_DEGREES, lon * SEMICIRCLES_TO_DEGREES, altitude, null, null)
            }
            if (altitude != null) {
                lastAltitude?.let { if (altitude > it) ascent += altitude - it }
                lastAltitude = altitude
            }
            values[3]?.let { heartRate += SensorSample(time, it.toDouble()) }
            values[4]?.let { rpm ->
                val turns = rpm + (values[53] ?: 0L) / 128.0
                cadence += if (onFoot) CadenceSample(time, turns * 2, true) else CadenceSample(time, turns, false)
            }
            (values[73] ?: values[6])?.let { raw ->
                val metersPerSecond = raw / 1000.0
                speed += SensorSample(time, metersPerSecond)
                if (onFoot && metersPerSecond > 0.0) pace += SensorSample(time, 1000.0 / metersPerSecond)
            }
            values[7]?.let { power += SensorSample(time, it.toDouble()) }
            values[5]?.let { lastDistance = it / 100.0 }
        }

        val recordTimes = records.mapNotNull { it.timestamp }.map { fitInstant(it) }
        val start = sessionStart ?: recordTimes.minOrNull()
            ?: messages.firstOrNull { it.globalNumber == 0 }?.values?.get(4)?.let { fitInstant(it) }
            ?: throw IllegalArgumentException("Activity file has no start time.")
        val end = sessionEnd ?: elapsedSeconds?.let { start.plusSeconds(it) } ?: recordTimes.maxOrNull()
        return RouteFileImport(
            fileName,
            points,
            sessionDistance ?: lastDistance ?: 0.0,
            sessionAscent ?: ascent,
            null,
            sessionCalories,
            start,
            end,
            elapsedSeconds ?: end?.let { java.time.Duration.between(start, it).seconds },
            sportName,
            sport?.let { SPORTS[it] },
            BleSampleSet(heartRate, pace, cadence, speed, power),
            recordTimes.isNotEmpty(),
            // The time range comes from the session or the records, not from the file's creation time.
            sessionStart != null || recordTimes.isNotEmpty(),
            null,
        )
    }
}
