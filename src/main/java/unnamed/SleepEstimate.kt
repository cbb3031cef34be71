package unnamed

import java.time.Duration
import java.time.Instant

/**
 * The stage a minute of the night estimate is given. The order is what SleepSessions.buildSleepSession
 * maps by ordinal to Health Connect stage codes (AWAKE, LIGHT, DEEP, REM, then UNKNOWN).
 */
enum class EstimatedStageType { AWAKE, LIGHT, DEEP, REM, UNKNOWN }

/** A run of minutes of one estimated stage, [start, end). */
class EstimatedStage(
    @JvmField val start: Instant,
    @JvmField val end: Instant,
    @JvmField val type: EstimatedStageType,
)

/**
 * One estimated night: its span [start, end), its stages, the minutes counted per kind inside the
 * span, whether the samples end while still asleep ([inProgress]), and the heart-rate thresholds
 * the stages were split by ([td] for deep, [tr] for REM).
 */
class SleepInput(
    @JvmField val start: Instant,
    @JvmField val end: Instant,
    @JvmField val stages: List<EstimatedStage>,
    @JvmField val sleepMinutes: Int,
    @JvmField val awakeMinutes: Int,
    @JvmField val unknownMinutes: Int,
    @JvmField val inProgress: Boolean,
    @JvmField val td: Float?,
    @JvmField val tr: Float?,
)

/** The estimator's name for a stored minute as the estimate reads it. */
fun GarminSleepMinute.toSample(): SleepMinuteSample = toSleepMinuteSample()

private val MINUTE: Duration = Duration.ofMinutes(1)

/** The value below which [fraction] of the sorted [values] lie (nearest rank). */
private fun quantile(values: List<Float>, fraction: Double): Float {
    val sorted = values.sorted()
    val index = ((sorted.size - 1) * fraction).toInt().coerceIn(0, sorted.size - 1)
    return sorted[index]
}

/**
 * Estimates one night from one-minute samples of heart rate and movement.
 *
 * Each minute is classified on its own: minutes the watch marked unmeasurable are UNKNOWN, minutes
 * it marked awake are AWAKE, and a measured minute is AWAKE when its movement is more than twice
 * the night's upper-quartile movement (any movement when most minutes are still). The other
 * minutes are asleep; their heart rate splits them: at or below the lower quartile of the still
 * minutes' heart rate ([SleepInput.td]) is DEEP, at or above the upper quartile ([SleepInput.tr])
 * is REM, in between (or without heart rate) LIGHT. The night runs from the first to the end of the
 * last sleeping minute; runs of equal stages are joined. Returns null when no minute is asleep.
 */
fun estimateNight(samples: List<SleepMinuteSample>): SleepInput? {
    val sorted = samples.sortedBy { it.time }
    val measured = sorted.filter { it.kind == MeasureState.RAW }
    if (measured.isEmpty()) return null

    val moveLimit = 2 * quantile(measured.map { it.movement }, 0.75)
    val still = measured.filter { it.movement <= moveLimit }
    val rates = still.mapNotNull { it.heartRate }
    val td = if (rates.isEmpty()) null else quantile(rates, 0.25)
    val tr = if (rates.isEmpty()) null else quantile(rates, 0.75)

    fun classify(sample: SleepMinuteSample): EstimatedStageType {
        val rate = sample.heartRate
        return when {
            sample.kind == MeasureState.UNMEASURABLE -> EstimatedStageType.UNKNOWN
            sample.kind == MeasureState.AWAKE -> EstimatedStageType.AWAKE
            sample.movement > moveLimit -> EstimatedStageType.AWAKE
            rate == null || td == null || tr == null -> EstimatedStageType.LIGHT
            rate <= td -> EstimatedStageType.DEEP
            rate >= tr -> EstimatedStageType.REM
            else -> EstimatedStageType.LIGHT
        }
    }

    val types = sorted.map { classify(it) }
    fun isSleep(type: EstimatedStageType) =
        type == EstimatedStageType.LIGHT || type == EstimatedStageType.DEEP || type == EstimatedStageType.REM
    val first = types.indexOfFirst { isSleep(it) }
    if (first < 0) return null
    val last = types.indexOfLast { isSleep(it) }

    val stages = ArrayList<EstimatedStage>()
    var sleep = 0
    var awake = 0
    var unknown = 0
    for (i in first..last) {
        val type = types[i]
        when {
            isSleep(type) -> sleep++
            type == EstimatedStageType.AWAKE -> awake++
            else -> unknown++
        }
        val minuteStart = sorted[i].time
        val minuteEnd = minuteStart.plus(MINUTE)
        val previous = stages.lastOrNull()
        // A minute joins the previous run when it has the same stage and follows it without a gap.
        if (previous != null && previous.type == type && previous.end == minuteStart) {
            stages[stages.size - 1] = EstimatedStage(previous.start, minuteEnd, type)
        } else {
            stages.add(EstimatedStage(minuteStart, minuteEnd, type))
        }
    }

    return SleepInput(
        start = sorted[first].time,
        end = sorted[last].time.plus(MINUTE),
        stages = stages,
        sleepMinutes = sleep,
        awakeMinutes = awake,
        unknownMinutes = unknown,
        // The samples end asleep: the night may not be over yet.
        inProgress = last == sorted.size - 1,
        td = td,
        tr = tr,
    )
}
