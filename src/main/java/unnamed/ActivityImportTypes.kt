package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.CyclingPedalingCadenceRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseRoute
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.PowerRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsCadenceRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Power
import androidx.health.connect.client.units.Velocity
import java.time.Instant
import java.time.LocalDate

/** One timed reading of a sensor stream (bpm, W, m/s or seconds per km, by the stream). */
data class SensorSample(val time: Instant, val value: Double)

/** One cadence reading: steps per minute when [perStep] (on foot), else pedal turns per minute. */
data class CadenceSample(val time: Instant, val value: Double, val perStep: Boolean)

/**
 * The sensor streams of one activity: heart rate (bpm), pace (seconds per km, on foot), cadence,
 * speed (m/s) and power (W). Every stream defaults to empty.
 */
data class BleSampleSet @JvmOverloads constructor(
    val heartRate: List<SensorSample> = emptyList(),
    val pace: List<SensorSample> = emptyList(),
    val cadence: List<CadenceSample> = emptyList(),
    val speed: List<SensorSample> = emptyList(),
    val power: List<SensorSample> = emptyList(),
) {
    /** The form RouteFileImport calls: bits in defaults (1, 2, 4, 8) give that stream empty; power is always empty. */
    constructor(
        heartRate: List<SensorSample>?,
        pace: List<SensorSample>?,
        cadence: List<CadenceSample>?,
        speed: List<SensorSample>?,
        defaults: Int,
    ) : this(
        heartRate.takeIf { defaults and 1 == 0 }.orEmpty(),
        pace.takeIf { defaults and 2 == 0 }.orEmpty(),
        cadence.takeIf { defaults and 4 == 0 }.orEmpty(),
        speed.takeIf { defaults and 8 == 0 }.orEmpty(),
        emptyList(),
    )

    /** Pedal cadence, written as Health Connect's cycling cadence. */
    val cyclingCadence: List<CadenceSample> get() = cadence.filterNot { it.perStep }

    /** Step cadence, written as Health Connect's steps cadence. */
    val stepsCadence: List<CadenceSample> get() = cadence.filter { it.perStep }

    /** The time of every sample of every stream. */
    fun timestamps(): List<Instant> =
        heartRate.map { it.time } + pace.map { it.time } + cadence.map { it.time } +
            speed.map { it.time } + power.map { it.time }
}

/** The activity import's name for [BleSampleSet]. */
typealias SensorSamples = BleSampleSet

/** The estimate calculateActivityCalories gives when the body profile lacks inputs (weight). */
typealias CalorieFallback = MissingCalorieInputs

/** The parsed file with its content key set (the one copy ActivityImporter makes). */
fun RouteFileImport.copy(contentKey: String?): RouteFileImport =
    // Every bit but the content key's keeps the source's value.
    RouteFileImport.copy(this, 0.0, 0.0, null, null, null, null, null, null, contentKey, 4 or 8 or 16 or 32 or 64 or 128 or 256 or 4096)

/** One activity as it is written to Health Connect. */
data class ActivitySummary(
    /** A Health Connect exercise type (ExerciseSessionRecord.EXERCISE_TYPE_*). */
    val exerciseType: Int,
    val startDate: Instant,
    /** Exclusive end. */
    val endDate: Instant,
    val title: String,
    val notes: String?,
    val route: List<ExerciseRoutePoint>,
    val distanceMeters: Double?,
    val elevationGainMeters: Double?,
    val activeCaloriesKcal: Double?,
    val totalCaloriesKcal: Double?,
    val samples: SensorSamples,
    /** Hex of the file's digest: the client record ids derive from it, so a re-import replaces. */
    val contentKey: String,
) {
    val distance: Length? get() = distanceMeters?.let { Length.meters(it) }
    val elevation: Length? get() = elevationGainMeters?.let { Length.meters(it) }
    val activeCalories: Energy? get() = activeCaloriesKcal?.let { Energy.kilocalories(it) }
    val totalCalories: Energy? get() = totalCaloriesKcal?.let { Energy.kilocalories(it) }

    /**
     * The Health Connect records of this activity: the session (with its route), then one record
     * per total and per non-empty sample stream, each with a client id from the content key.
     */
    fun toRecords(): List<Record> = buildList {
        fun meta(kind: String) = recordMetadata("activity_${contentKey}_$kind", "")
        val locations = route.map { point ->
            ExerciseRoute.Location(
                time = point.time,
                latitude = point.latitude,
                longitude = point.longitude,
                horizontalAccuracy = point.horizontalAccuracyMeters?.let { Length.meters(it) },
                verticalAccuracy = point.verticalAccuracyMeters?.let { Length.meters(it) },
                altitude = point.altitudeMeters?.let { Length.meters(it) },
            )
        }
        add(
            ExerciseSessionRecord(
                startTime = startDate, startZoneOffset = null, endTime = endDate, endZoneOffset = null,
                metadata = meta("session"), exerciseType = exerciseType, title = title, notes = notes,
                exerciseRoute = if (locations.isEmpty()) null else ExerciseRoute(locations),
            ),
        )
        distance?.let { add(DistanceRecord(startDate, null, endDate, null, it, meta("distance"))) }
        elevation?.let { add(ElevationGainedRecord(startDate, null, endDate, null, it, meta("elevation"))) }
        activeCalories?.let { add(ActiveCaloriesBurnedRecord(startDate, null, endDate, null, it, meta("active_calories"))) }
        totalCalories?.let { add(TotalCaloriesBurnedRecord(startDate, null, endDate, null, it, meta("total_calories"))) }
        // Values Health Connect would reject (heart rate outside 1..300, negative readings) are left out.
        val heart = samples.heartRate.map { HeartRateRecord.Sample(it.time, Math.round(it.value)) }
            .filter { it.beatsPerMinute in 1L..300L }
        if (heart.isNotEmpty()) add(HeartRateRecord(startDate, null, endDate, null, heart, meta("heart_rate")))
        val power = samples.power.filter { it.value >= 0.0 }.map { PowerRecord.Sample(it.time, Power.watts(it.value)) }
        if (power.isNotEmpty()) add(PowerRecord(startDate, null, endDate, null, power, meta("power")))
        val speed = samples.speed.filter { it.value >= 0.0 }
            .map { SpeedRecord.Sample(it.time, Velocity.metersPerSecond(it.value)) }
        if (speed.isNotEmpty()) add(SpeedRecord(startDate, null, endDate, null, speed, meta("speed")))
        val pedal = samples.cyclingCadence.filter { it.value >= 0.0 }
            .map { CyclingPedalingCadenceRecord.Sample(it.time, it.value) }
        if (pedal.isNotEmpty()) add(CyclingPedalingCadenceRecord(startDate, null, endDate, null, pedal, meta("cycling_cadence")))
        val steps = samples.stepsCadence.filter { it.value >= 0.0 }.map { StepsCadenceRecord.Sample(it.time, it.value) }
        if (steps.isNotEmpty()) add(StepsCadenceRecord(startDate, null, endDate, null, steps, meta("steps_cadence")))
    }
}

/** A converted watch activity and how its calories were obtained (null: from the file or none). */
class ConvertedActivity(val summary: ActivitySummary, val calories: CalorieResult?)

/** One exercise type the import offers, with what its sessions may carry. */
class ExerciseType(
    val code: Int,
    val defaultTitle: String,
    /** May carry a GPS route, so a file with route points may take it. */
    val isWatchType: Boolean,
    val supportsDistance: Boolean,
    val supportsElevation: Boolean,
)

/**
 * The exercise types the app offers: those CodeTable gives a MET for, in its order (running
 * first), under Health Connect's codes; the title is Health Connect's name of the type.
 */
object ExerciseTypes {
    private const val R = ExerciseSessionRecord.EXERCISE_TYPE_RUNNING
    private const val W = ExerciseSessionRecord.EXERCISE_TYPE_WALKING

    /** Outdoor types a route can be recorded for. */
    private val ROUTE = setOf(
        ExerciseSessionRecord.EXERCISE_TYPE_BIKING, ExerciseSessionRecord.EXERCISE_TYPE_GOLF,
        ExerciseSessionRecord.EXERCISE_TYPE_HIKING, ExerciseSessionRecord.EXERCISE_TYPE_PADDLING,
        ExerciseSessionRecord.EXERCISE_TYPE_PARAGLIDING, ExerciseSessionRecord.EXERCISE_TYPE_ROWING, R,
        ExerciseSessionRecord.EXERCISE_TYPE_SAILING, ExerciseSessionRecord.EXERCISE_TYPE_SKATING,
        ExerciseSessionRecord.EXERCISE_TYPE_SKIING, ExerciseSessionRecord.EXERCISE_TYPE_SNOWBOARDING,
        ExerciseSessionRecord.EXERCISE_TYPE_SNOWSHOEING, ExerciseSessionRecord.EXERCISE_TYPE_SURFING,
        ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_OPEN_WATER, W,
    )

    /** Indoor types that still cover a distance. */
    private val INDOOR_DISTANCE = setOf(
        ExerciseSessionRecord.EXERCISE_TYPE_BIKING_STATIONARY, ExerciseSessionRecord.EXERCISE_TYPE_ELLIPTICAL,
        ExerciseSessionRecord.EXERCISE_TYPE_ICE_SKATING, ExerciseSessionRecord.EXERCISE_TYPE_ROWING_MACHINE,
        ExerciseSessionRecord.EXERCISE_TYPE_RUNNING_TREADMILL, ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_POOL,
    )

    /** Types that climb. */
    private val ELEVATION = setOf(
        ExerciseSessionRecord.EXERCISE_TYPE_BIKING, ExerciseSessionRecord.EXERCISE_TYPE_GOLF,
        ExerciseSessionRecord.EXERCISE_TYPE_HIKING, ExerciseSessionRecord.EXERCISE_TYPE_PARAGLIDING,
        ExerciseSessionRecord.EXERCISE_TYPE_ROCK_CLIMBING, R, ExerciseSessionRecord.EXERCISE_TYPE_SKIING,
        ExerciseSessionRecord.EXERCISE_TYPE_SNOWBOARDING, ExerciseSessionRecord.EXERCISE_TYPE_SNOWSHOEING,
        ExerciseSessionRecord.EXERCISE_TYPE_STAIR_CLIMBING, ExerciseSessionRecord.EXERCISE_TYPE_STAIR_CLIMBING_MACHINE, W,
    )

    val all: List<ExerciseType> by lazy {
        CodeTable.entries.keys.map { key ->
            val code = (key as Number).toInt()
            val name = ExerciseSessionRecord.EXERCISE_TYPE_INT_TO_STRING_MAP[code] ?: code.toString()
            ExerciseType(
                code = code,
                defaultTitle = name.replace('_', ' ').replaceFirstChar { it.uppercaseChar() },
                isWatchType = code in ROUTE,
                supportsDistance = code in ROUTE || code in INDOOR_DISTANCE,
                supportsElevation = code in ELEVATION,
            )
        }
    }
}

/** Words of activity names and FIT sport names that Health Connect's own names don't cover. */
private val EXERCISE_SYNONYMS = mapOf(
    "run" to ExerciseSessionRecord.EXERCISE_TYPE_RUNNING,
    "treadmill" to ExerciseSessionRecord.EXERCISE_TYPE_RUNNING_TREADMILL,
    "walk" to ExerciseSessionRecord.EXERCISE_TYPE_WALKING,
    "hike" to ExerciseSessionRecord.EXERCISE_TYPE_HIKING,
    "cycling" to ExerciseSessionRecord.EXERCISE_TYPE_BIKING,
    "ride" to ExerciseSessionRecord.EXERCISE_TYPE_BIKING,
    "bike" to ExerciseSessionRecord.EXERCISE_TYPE_BIKING,
    "indoor cycling" to ExerciseSessionRecord.EXERCISE_TYPE_BIKING_STATIONARY,
    "swim" to ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_OPEN_WATER,
    "swimming" to ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_OPEN_WATER,
    "pool" to ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_POOL,
    "lap swimming" to ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_POOL,
    "kayaking" to ExerciseSessionRecord.EXERCISE_TYPE_PADDLING,
    "strength" to ExerciseSessionRecord.EXERCISE_TYPE_STRENGTH_TRAINING,
)

/**
 * The Health Connect exercise code a text names (a FIT sport name, an activity or file name),
 * or null. Health Connect's own type names ("running", "swimming pool") and a few common words
 * are matched at word starts; the longest match wins.
 */
fun exerciseCodeFromText(text: String): Int? {
    val normalized = " " + text.lowercase().replace(Regex("[^a-z0-9]+"), " ").trim() + " "
    val candidates = ExerciseSessionRecord.EXERCISE_TYPE_STRING_TO_INT_MAP.map { (name, code) -> name.replace('_', ' ') to code } +
        EXERCISE_SYNONYMS.toList()
    return candidates
        .filter { (phrase, _) -> normalized.contains(" $phrase") }
        .maxByOrNull { (phrase, _) -> phrase.length }
        ?.second
}

/** True when [time] lies in [start, end): the start counts, the end does not. */
fun isWithin(time: Instant, start: Instant, end: Instant): Boolean = !time.isBefore(start) && time.isBefore(end)

/** The mean of the (time, bpm) samples outside every pause interval; null when none is left. */
fun averageHeartRateOf(samples: List<Pair<Instant, Number>>, pauses: List<Interval>): Double? {
    val values = samples.filter { (time, _) ->
        pauses.none { !time.isBefore(it.start) && !time.isAfter(it.end) }
    }.map { it.second.toDouble() }
    return if (values.isEmpty()) null else values.average()
}

/** [ActivityCalories.calculateActivityCalories] under the names the activity import passes. */
fun calculateActivityCalories(
    exerciseType: Int,
    durationMinutes: Double,
    averageHeartRate: Double?,
    profile: BodyMetrics,
    date: LocalDate,
    distanceMeters: Double?,
): CalorieResult = ActivityCalories.calculateActivityCalories(exerciseType, durationMinutes, averageHeartRate, profile, date, distanceMeters)

/** Health Connect's permission strings by record type. */
object HealthTypeRegistry {
    inline fun <reified T : Record> writePermissionFor(): String = HealthPermission.getWritePermission(T::class)
}

/**
 * Writes activities as Health Connect records through [insert], several activities per call but
 * never splitting one activity's records, with at most [maxRecordsPerCall] records a call unless
 * one activity alone has more (the app's bound, kept well under Health Connect's per-call limits).
 */
class ChunkedRecordWriter(
    private val insert: suspend (List<Record>) -> Any?,
    private val maxRecordsPerCall: Int = 1000,
) {
    suspend fun write(activities: List<ActivitySummary>) {
        var chunk = ArrayList<Record>()
        for (activity in activities) {
            val records = activity.toRecords()
            if (chunk.isNotEmpty() && chunk.size + records.size > maxRecordsPerCall) {
                insert(chunk)
                chunk = ArrayList()
            }
            chunk.addAll(records)
        }
        if (chunk.isNotEmpty()) insert(chunk)
    }
}
