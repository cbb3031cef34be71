package unnamed

import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** One cumulative counter reading (steps, distance in cm, or active kcal) for one activity type. */
class CounterSample(@JvmField val time: Instant, @JvmField val key: Int, @JvmField val value: Int)

/** The sleep stages FIT gives a night, by the codes 0..4 the first commit's sleep parser reads. */
enum class FitSleepStage { UNDEFINED, AWAKE, LIGHT, DEEP, REM }

/** How a stored sleep minute was measured. */
enum class FitSleepState { RAW, AWAKE, UNMEASURABLE }

class FitSleepSegment(@JvmField val startTime: Instant, @JvmField val endTime: Instant, @JvmField val stage: FitSleepStage)

class FitSleepStages(
    @JvmField val startTime: Instant,
    @JvmField val endTime: Instant,
    @JvmField val segments: List<FitSleepSegment>,
    @JvmField val sleepScore: Int?,
    @JvmField val awakenings: Int?,
)

/** One decoded sleep minute, in the order GarminSleepMinute takes its readings. */
class FitSleepMinuteReading(
    @JvmField val startTime: Instant,
    @JvmField val state: FitSleepState,
    @JvmField val stageStartTimeSeconds: Double?,
    @JvmField val timeElapsed: Double?,
    @JvmField val baselineHr: Double?,
    @JvmField val zoneOffset: ZoneOffset,
    @JvmField val readings: FloatArray?,
)

class FitHrv(@JvmField val time: Instant, @JvmField val rmssdMs: Double)

class FitMetabolism(
    @JvmField val restingHeartRateTime: Instant?,
    @JvmField val restingHeartRateBpm: Int?,
    @JvmField val basalMetabolicRateTime: Instant?,
    @JvmField val basalMetabolicRateKcal: Double?,
    @JvmField val heartRateSamples: List<Pair<Instant, Int>>,
    @JvmField val respiratoryRateSamples: List<Pair<Instant, Double>>,
    @JvmField val stepSamples: List<CounterSample>,
    @JvmField val distanceSamples: List<CounterSample>,
    @JvmField val calorieSamples: List<CounterSample>,
    @JvmField val stressSamples: List<Pair<Instant, Int>>,
    @JvmField val bodyEnergySamples: List<Pair<Instant, Int>>,
    @JvmField val moderateMinutes: List<Pair<Instant, Int>>,
    @JvmField val vigorousMinutes: List<Pair<Instant, Int>>,
)

class FitVo2Max(
    @JvmField val time: Instant?,
    @JvmField val vo2MaxMlPerKgPerMin: Double?,
    @JvmField val recoveryTime: Int?,
    @JvmField val trainingReadiness: Int?,
    @JvmField val acuteTrainingLoad: Int?,
    @JvmField val chronicTrainingLoad: Int?,
)

class FitNap(@JvmField val startTime: Instant, @JvmField val endTime: Instant)

class FitHsa(
    @JvmField val spo2Samples: List<Pair<Instant, Int>>,
    @JvmField val respiratoryRateSamples: List<Pair<Instant, Int>>,
    @JvmField val stressSamples: List<Pair<Instant, Int>>,
    @JvmField val bodyEnergySamples: List<Pair<Instant, Int>>,
)

class FunctionalMetrics(
    @JvmField val time: Instant,
    @JvmField val functionalThresholdPower: Int?,
    @JvmField val lactateThresholdPower: Int?,
    @JvmField val lactateThresholdHeartRate: Int?,
)

class HillScore(@JvmField val time: Instant, @JvmField val score: Int?, @JvmField val strength: Int?, @JvmField val endurance: Int?)

class FitSleepScore(@JvmField val time: Instant?, @JvmField val score: Int?, @JvmField val awakeDuration: Duration?, @JvmField val sleepPressure: Int?)

class FitWeightSample(@JvmField val time: Instant, @JvmField val grams: Double)

/** Everything [decodeFitPayload] takes from one watch file. */
class FitPayload(
    @JvmField val fileType: Int?,
    @JvmField val sleepStages: FitSleepStages?,
    @JvmField val sleepMinutes: List<FitSleepMinuteReading>,
    @JvmField val hrv: FitHrv?,
    @JvmField val metabolism: FitMetabolism?,
    @JvmField val vo2max: FitVo2Max?,
    @JvmField val naps: List<FitNap>,
    @JvmField val hsa: FitHsa?,
    @JvmField val wellnessExtras: FitWellnessExtras,
    @JvmField val sleepScore: FitSleepScore?,
    @JvmField val sleepNeed: FitSleepDemand?,
    @JvmField val weightSamples: List<FitWeightSample>,
)

/** The sleep need the watch computed without adjustments. */
val FitSleepDemand.normalNeed: Duration? get() = normal

/** The sleep need after the watch's adjustments. */
val FitSleepDemand.adjustedNeed: Duration? get() = demand

/** FIT time (seconds since 1989-12-31 UTC) as an instant. */
fun fitInstant(seconds: Long): Instant = Instant.ofEpochSecond(seconds + PacketBuffer.DEVICE_EPOCH_OFFSET)

/**
 * Decodes a watch file (one or more FIT files back to back) with the in-build [FitRecordDecoder].
 *
 * Message and field numbers: weight_scale 30 field 0 (kg x 100, kept only in 1..65533 and only in
 * weight files, type 9) and the sleep codes 0..4 (unmeasurable, awake, light, deep, rem) are the
 * first commit's own (AppUtils.parseFitSleep). The other numbers are the public FIT profile's:
 * file_id 0 (field 0 type), monitoring 55 (2 distance in cm, 3 cycles/steps, 4 active kcal,
 * 5 activity type, 26 timestamp_16, 27 heart rate), stress_level 227 (0 value, 1 time),
 * sleep_level 275 (0 level) and respiration_rate 297 (0 rate x 100). The first commit's message
 * decoder (FitMessageDecoder) is missing, so the Garmin-only messages (sleep assessment, sleep
 * need, HSA, VO2 max and training status, thresholds, hill and endurance scores, naps, HRV
 * summary, resting heart rate, BMR, the raw per-minute sleep readings) have no mapping here and
 * come back empty.
 */
fun decodeFitPayload(bytes: ByteArray): FitPayload {
    val messages = ArrayList<DataMessage>()
    var offset = 0
    while (offset + 12 <= bytes.size) {
        val headerSize = bytes[offset].toInt() and 0xFF
        val isFit = headerSize >= 12 && String(bytes, offset + 8, 4, Charsets.US_ASCII) == ".FIT"
        if (!isFit) {
            require(offset > 0) { "FIT file header is invalid." }
            break
        }
        val dataSize = (bytes[offset + 4].toLong() and 0xFF) or ((bytes[offset + 5].toLong() and 0xFF) shl 8) or
            ((bytes[offset + 6].toLong() and 0xFF) shl 16) or ((bytes[offset + 7].toLong() and 0xFF) shl 24)
        val start = offset + headerSize
        val end = start + dataSize
        require(end <= bytes.size) { "FIT file data section is incomplete." }
        // Each file gets its own decoder, so definitions never leak from one file into the next.
        // A bad definition or a cut record throws IllegalStateException (FitRecordDecoder).
        messages += FitRecordDecoder(24).decodeRecords(start, end.toInt(), bytes)
        offset = (end + 2).toInt()
    }
    require(offset > 0) { "FIT file header is invalid." }

    var fileType: Int? = null
    val heartRates = ArrayList<Pair<Instant, Int>>()
    val respiration = ArrayList<Pair<Instant, Double>>()
    val steps = ArrayList<CounterSample>()
    val distance = ArrayList<CounterSample>()
    val calories = ArrayList<CounterSample>()
    val stress = ArrayList<Pair<Instant, Int>>()
    val sleepEvents = ArrayList<Pair<Instant, Int>>()
    val weights = ArrayList<Pair<Instant, Long>>()
    var lastFull: Long? = null
    for (message in messages) {
        val values = message.values
        message.timestamp?.takeIf { values.containsKey(253) }?.let { lastFull = it }
        // timestamp_16 counts on from the last full timestamp, wrapping at 65536 seconds.
        val time16 = values[26]?.let { low -> lastFull?.let { it + ((low - (it and 0xFFFF)) and 0xFFFF) } }
        val seconds = values[253] ?: time16 ?: message.timestamp
        when (message.globalNumber) {
            0 -> if (fileType == null) fileType = values[0]?.toInt()
            55 -> {
                val time = fitInstant(seconds ?: continue)
                val type = values[5]?.toInt() ?: -1
                values[3]?.let { steps += CounterSample(time, type, it.toInt()) }
                values[2]?.let { distance += CounterSample(time, type, it.toInt()) }
                values[4]?.let { calories += CounterSample(time, type, it.toInt()) }
                values[27]?.takeIf { it > 0 }?.let { heartRates += time to it.toInt() }
            }
            227 -> {
                // The stress value is signed; negative values mark readings the watch rejected.
                val value = values[0]?.toShort()?.toInt() ?: continue
                val time = values[1] ?: seconds ?: continue
                if (value >= 0) stress += fitInstant(time) to value
            }
            275 -> values[0]?.let { level -> sleepEvents += fitInstant(seconds ?: return@let) to level.toInt() }
            297 -> values[0]?.takeIf { it > 0 }?.let { rate ->
                respiration += fitInstant(seconds ?: return@let) to rate / 100.0
            }
            30 -> values[0]?.takeIf { it in 1L..65533L }?.let { weights += fitInstant(seconds ?: return@let) to it }
        }
    }
    val metabolism = if (heartRates.isEmpty() && respiration.isEmpty() && steps.isEmpty() && distance.isEmpty() &&
        calories.isEmpty() && stress.isEmpty()
    ) {
        null
    } else {
        FitMetabolism(
            null, null, null, null, heartRates, respiration, steps, distance, calories, stress,
            emptyList(), emptyList(), emptyList(),
        )
    }
    return FitPayload(
        fileType = fileType,
        sleepStages = sleepStagesOf(sleepEvents),
        sleepMinutes = sleepMinutesOf(sleepEvents),
        hrv = null,
        metabolism = metabolism,
        vo2max = null,
        naps = emptyList(),
        hsa = null,
        wellnessExtras = FitWellnessExtras(emptyList<Any>(), emptyList<Any>(), null, null, null, null),
        sleepScore = null,
        sleepNeed = null,
        // Weights count only in weight files (type 9), as the first commit's sleep parser has it.
        weightSamples = if (fileType == 9) weights.map { FitWeightSample(it.first, it.second * 10.0) } else emptyList(),
    )
}

/**
 * Builds the night from the stage events as the first commit's parser does: each event closes
 * the span since the previous boundary with its own stage; codes outside 0..4 only move the
 * boundary; zero-length spans are skipped.
 */
private fun sleepStagesOf(events: List<Pair<Instant, Int>>): FitSleepStages? {
    if (events.size < 2) return null
    val sorted = events.sortedBy { it.first }
    val start = sorted.first().first
    val end = sorted.last().first
    val segments = ArrayList<FitSleepSegment>()
    var spanStart = start
    for ((time, code) in sorted) {
        val stage = stageOf(code)
        if (stage != null && spanStart.isBefore(time)) segments += FitSleepSegment(spanStart, time, stage)
        spanStart = time
    }
    return if (segments.isEmpty()) null else FitSleepStages(start, end, segments, null, null)
}

private fun stageOf(code: Int): FitSleepStage? = when (code) {
    0 -> FitSleepStage.UNDEFINED
    1 -> FitSleepStage.AWAKE
    2 -> FitSleepStage.LIGHT
    3 -> FitSleepStage.DEEP
    4 -> FitSleepStage.REM
    else -> null
}

/**
 * One stored minute per stage event: unmeasurable and awake keep their state, sleep stages are
 * measured minutes. The file carries no zone, so minutes are placed on the phone's offset at that
 * time; the heart-rate, movement and activity readings have no mapping (see [decodeFitPayload]).
 */
private fun sleepMinutesOf(events: List<Pair<Instant, Int>>): List<FitSleepMinuteReading> =
    events.sortedBy { it.first }.mapNotNull { (time, code) ->
        val state = when (stageOf(code) ?: return@mapNotNull null) {
            FitSleepStage.UNDEFINED -> FitSleepState.UNMEASURABLE
            FitSleepStage.AWAKE -> FitSleepState.AWAKE
            else -> FitSleepState.RAW
        }
        val offset = java.time.ZoneId.systemDefault().rules.getOffset(time)
        FitSleepMinuteReading(time, state, null, null, null, offset, null)
    }
