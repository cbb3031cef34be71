package unnamed

import android.content.Context
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** How a stored sleep minute was measured; the key is what garmin_sleep_minutes keeps. */
enum class MeasureState(@JvmField val key: String) {
    RAW("raw"),
    AWAKE("awake"),
    UNMEASURABLE("unmeasurable"),
}

/** A sleep minute as the night estimate reads it. */
class SleepMinuteSample(
    @JvmField val time: Instant,
    @JvmField val kind: MeasureState,
    @JvmField val movement: Float,
    @JvmField val heartRate: Float?,
)

/**
 * Watch-only metrics kept in Room (garmin_wellness_samples); the key is the metric column. The
 * order is the one the watch data screen's label switch (WatchMetricsUi) reads by ordinal.
 */
enum class MetricType(@JvmField val key: String) {
    STRESS("stress"),
    BODY_ENERGY("body_energy"),
    MODERATE_MINUTES("moderate_minutes"),
    VIGOROUS_MINUTES("vigorous_minutes"),
    RECOVERY_TIME("recovery_time"),
    TRAINING_READINESS("training_readiness"),
    TRAINING_LOAD_ACUTE("training_load_acute"),
    TRAINING_LOAD_CHRONIC("training_load_chronic"),
    SLEEP_SCORE("sleep_score"),
    SLEEP_AWAKENINGS("sleep_awakenings"),
    SLEEP_AWAKE_SECONDS("sleep_awake_seconds"),
    SLEEP_PRESSURE("sleep_pressure"),
    SLEEP_NEED_NORMAL_MINUTES("sleep_need_normal_minutes"),
    SLEEP_NEED_MINUTES("sleep_need_minutes"),
    SLEEP_RESTLESS_MOMENTS("sleep_restless_moments"),
    FUNCTIONAL_THRESHOLD_POWER("functional_threshold_power"),
    LACTATE_THRESHOLD_POWER("lactate_threshold_power"),
    LACTATE_THRESHOLD_HEART_RATE("lactate_threshold_heart_rate"),
    HILL_SCORE("hill_score"),
    HILL_STRENGTH("hill_strength"),
    HILL_ENDURANCE("hill_endurance"),
    ENDURANCE_SCORE("endurance_score"),
}

/** The importer's name for the same enum (GarminFitImporter). */
typealias WatchMetricType = MetricType

class WatchMetric(@JvmField val type: WatchMetricType, @JvmField val time: Instant, @JvmField val value: Long)

/** Adds a metric when both its time and value are known. */
fun addMetricIfPresent(to: MutableList<WatchMetric>, type: WatchMetricType, time: Instant?, value: Number?) {
    if (time != null && value != null) to.add(WatchMetric(type, time, value.toLong()))
}

/** The stage codes that count as sleep (light, deep, REM) for writing a session. */
val SLEEP_STAGE_SET: Set<Int> = setOf(
    SleepSessionRecord.STAGE_TYPE_LIGHT,
    SleepSessionRecord.STAGE_TYPE_DEEP,
    SleepSessionRecord.STAGE_TYPE_REM,
    SleepSessionRecord.STAGE_TYPE_SLEEPING,
)

val SLEEP_SESSION_PERMISSION: String = HealthPermission.getWritePermission(SleepSessionRecord::class)

/**
 * Metadata of an imported watch record: [clientRecordId] makes a second import of the same data
 * replace rather than add; the device salt names the watch in the record's device.
 */
fun recordMetadata(clientRecordId: String, endpoint: String): Metadata =
    Metadata.autoRecorded(Device(type = Device.TYPE_WATCH, model = endpoint.ifBlank { null }), clientRecordId, 0L)

/** Splits the records by whether their write permission is granted; returns (allowed, missing permissions). */
fun partitionByPermission(records: List<Record>, granted: Set<String>): Pair<List<Record>, Set<String>> {
    val missing = sortedSetOf<String>()
    val allowed = records.filter { record ->
        val permission = HealthPermission.getWritePermission(record::class)
        (permission in granted).also { if (!it) missing.add(permission) }
    }
    return allowed to missing
}

/** Health Connect as the watch import writes to it. */
class HealthConnectGateway(
    @JvmField val repository: HealthConnectRepository,
    private val dispatchers: AppDispatchers = AppDispatchers(),
) {
    suspend fun insertRecords(records: List<Record>): Int =
        withContext(dispatchers.io) { repository.insertRecords(records).size }

    suspend fun insertSleepRecord(record: SleepSessionRecord) {
        insertRecords(listOf(record))
    }

    /** Writes the records (the body composition sync's weigh-ins). */
    suspend fun write(records: List<Record>) {
        insertRecords(records)
    }

    /** Deletes the records of [type] written under [clientIds]. */
    suspend fun deleteByClientIds(type: kotlin.reflect.KClass<out Record>, clientIds: List<String>) =
        withContext(dispatchers.io) { repository.deleteByClientIds(type, clientIds) }
}

/** Inserts [records]; returns how many Health Connect took. */
suspend fun insertRecords(gateway: HealthConnectGateway, records: List<Record>): Int = gateway.insertRecords(records)

/** Estimates the nights the watch did not stage (the sleep estimator). */
interface DayBoundaries {
    suspend fun estimateSleepNights(
        candidates: Set<LocalDate>,
        offsetFor: LinkedHashMap<LocalDate, java.time.ZoneOffset>,
        stagedNights: Set<LocalDate>,
        sourcePackage: String,
    )
}

// ---- Intraday counters -------------------------------------------------------------------------

class IntradayBuckets(
    @JvmField val stepSamples: List<CounterSample>,
    @JvmField val distanceSamples: List<CounterSample>,
    @JvmField val calorieSamples: List<CounterSample>,
)

/** One written bucket: amounts summed from counter deltas, from [start] to [end]. */
class IntradayBucket(@JvmField val start: Instant) {
    var steps = 0
    var distanceCm = 0
    var calories = 0
    var end: Instant = start
}

/** The resume state of one day: FitCounterWatermark under the names the importer reads. */
typealias IntradayDayState = FitCounterWatermark

val FitCounterWatermark.lastSampleTime: Instant get() = time

@Suppress("UNCHECKED_CAST")
val FitCounterWatermark.stepCounters: Map<Int, Int>? get() = stepsByType as Map<Int, Int>?

@Suppress("UNCHECKED_CAST")
val FitCounterWatermark.distanceCounters: Map<Int, Int>? get() = distanceByType as Map<Int, Int>?

@Suppress("UNCHECKED_CAST")
val FitCounterWatermark.calorieCounters: Map<Int, Int>? get() = caloriesByType as Map<Int, Int>?

/** True once a closed bucket of this day was written under the day key. */
val FitCounterWatermark.dayKeyUsed: Boolean get() = legacyRetired

class PreviousDayTotals(
    @JvmField val date: LocalDate?,
    @JvmField val stepCounters: Map<Int, Int>?,
    @JvmField val distanceCounters: Map<Int, Int>?,
    @JvmField val calorieCounters: Map<Int, Int>?,
)

class DayWindow(@JvmField val key: String, @JvmField val date: LocalDate, @JvmField val start: Instant, @JvmField val end: Instant)

class IntradayWritePlan(
    @JvmField val records: List<Record>,
    @JvmField val written: Boolean,
    @JvmField val dayStates: Map<String, IntradayDayState>,
)

/** The key of a local day in the cache and in record ids (ISO date). */
fun dayKey(day: LocalDate): String = day.toString()

/** The samples of one series that fall on the window's local day, oldest first. */
fun samplesForDay(samples: List<CounterSample>, window: DayWindow, zone: ZoneId): List<CounterSample> =
    samples.filter { it.time.atZone(zone).toLocalDate() == window.date }.sortedBy { it.time }

fun samplesByInstant(samples: List<CounterSample>): Map<Instant, List<CounterSample>> = samples.groupBy { it.time }

/**
 * The counters a day starts from: the previous day's, so a counter that did not reset at
 * midnight continues; one that did reset is caught by [counterDelta].
 */
fun baselineCounters(previous: Map<Int, Int>?, @Suppress("UNUSED_PARAMETER") daySamples: List<CounterSample>): LinkedHashMap<Int, Int> =
    LinkedHashMap(previous ?: emptyMap())

/**
 * The amount counted since the last reading of each counter at this instant, updating [counters].
 * A counter below its last reading was reset and counts from zero; a counter with no last reading
 * counts in full when [fresh], otherwise it only sets the baseline.
 */
fun counterDelta(samples: List<CounterSample>?, counters: MutableMap<Int, Int>, fresh: Boolean): Int {
    var delta = 0
    for (sample in samples.orEmpty()) {
        val last = counters[sample.key]
        delta += when {
            last == null -> if (fresh) sample.value else 0
            sample.value >= last -> sample.value - last
            else -> sample.value
        }
        counters[sample.key] = sample.value
    }
    return delta
}

/** Buckets are whole hours from the day's start; the start of the one holding [time], in ms. */
fun bucketStartMillis(time: Instant, dayStart: Instant): Long {
    val hour = 3_600_000L
    val since = (time.toEpochMilli() - dayStart.toEpochMilli()).coerceAtLeast(0L)
    return dayStart.toEpochMilli() + since / hour * hour
}

/** The per-day counter state of each device (prefs garmin_intraday_cache, JSON per device). */
class IntradayCache(context: Context) {
    private val prefs = context.getSharedPreferences("garmin_intraday_cache", Context.MODE_PRIVATE)

    fun get(endpoint: String): Map<String, IntradayDayState> {
        val json = prefs.getString(endpoint, null) ?: return emptyMap()
        val root = JSONObject(json)
        return root.keys().asSequence().associateWith { key -> stateOf(root.getJSONObject(key)) }
    }

    /** Replaces the stored state of the given days; other days stay. */
    fun put(endpoint: String, states: Map<String, IntradayDayState>) {
        val root = JSONObject(prefs.getString(endpoint, null) ?: "{}")
        for ((key, state) in states) root.put(key, jsonOf(state))
        prefs.edit().putString(endpoint, root.toString()).apply()
    }

    private fun jsonOf(s: FitCounterWatermark) = JSONObject().apply {
        put("time", s.time.toEpochMilli())
        put("steps", s.steps).put("distance", s.distance).put("calories", s.calories)
        s.stepCounters?.let { put("stepsByType", mapJson(it)) }
        s.distanceCounters?.let { put("distanceByType", mapJson(it)) }
        s.calorieCounters?.let { put("caloriesByType", mapJson(it)) }
        put("openSteps", s.openBucketSteps).put("openDistance", s.openBucketDistance).put("openCalories", s.openBucketCalories)
        s.openBucketStart?.let { put("openStart", it.toEpochMilli()) }
        put("dayKeyUsed", s.legacyRetired)
    }

    private fun mapJson(map: Map<Int, Int>) = JSONObject().apply { for ((k, v) in map) put(k.toString(), v) }

    private fun mapOf(o: JSONObject?): Map<Int, Int>? =
        o?.let { j -> j.keys().asSequence().associate { it.toInt() to j.getInt(it) } }

    private fun stateOf(o: JSONObject) = FitCounterWatermark(
        Instant.ofEpochMilli(o.getLong("time")),
        o.getInt("steps"), o.getInt("distance"), o.getInt("calories"),
        mapOf(o.optJSONObject("stepsByType")), mapOf(o.optJSONObject("distanceByType")), mapOf(o.optJSONObject("caloriesByType")),
        o.getInt("openSteps"), o.getInt("openDistance"), o.getInt("openCalories"),
        if (o.has("openStart")) Instant.ofEpochMilli(o.getLong("openStart")) else null,
        o.getBoolean("dayKeyUsed"),
    )
}
