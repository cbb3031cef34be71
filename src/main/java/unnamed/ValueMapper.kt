/*
 * Wraps a downstream flow collector and, for each emitted value, applies one fixed conversion
 * chosen by kind before forwarding it. The conversions turn realtime state into heart-rate or step
 * samples, filter or round samples, convert them to the API form, wrap weigh-ins, timestamp raw
 * numbers, map run states to flags and pick a matching account. Each emit forwards at most one
 * value. A value of the wrong type fails its cast.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class ValueMapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Byte,
) : FlowCollector<Any?> {

    // The middle argument is accepted but not used.
    constructor(downstream: FlowCollector<Any?>, ignored: Any?, kind: Byte) : this(downstream, kind)

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Nulls are dropped here, while kinds 1, 2, 6 and the last kind can forward null.
                value?.let { downstream.emit(it) }
            }

            1 -> {
                val state = value as GarminRealtimeState
                val at = state.heartRateAt
                val bpm = state.heartRateBpm
                downstream.emit(
                    if (at != null && bpm != null) {
                        // Going through toInt drops any fractional part of the reading before
                        // widening it to Double.
                        HealthSample(SampleType.HEART_RATE, at.toEpochMilli(), bpm.toInt().toDouble())
                    } else null
                )
            }

            2 -> {
                val state = value as GarminRealtimeState
                val at = state.stepsAt
                val steps = state.steps
                downstream.emit(
                    if (at != null && steps != null) {
                        HealthSample(SampleType.STEPS, at.toEpochMilli(), steps.toInt().toDouble())
                    } else null
                )
            }

            3 -> {
                val sample = value as HealthSample
                // Other sample types emit nothing, so this kind filters rather than maps.
                if (sample.type == SampleType.HEART_RATE) {
                    downstream.emit(sample)
                }
            }

            4 -> {
                val sample = value as HealthSample
                // roundToInt rounds halves up, so 72.5 becomes 73 and 72.4 becomes 72. NaN throws.
                downstream.emit(sample.value.roundToInt())
            }

            5 -> {
                val sample = value as HealthSample
                val type = when (sample.type) {
                    SampleType.HEART_RATE -> ApiSampleType.HEART_RATE
                    SampleType.STEPS -> ApiSampleType.STEPS
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(ApiHealthSample(type, sample.timeMillis, sample.value))
            }

            6 -> {
                downstream.emit((value as ScaleWeighInEntity?)?.let { HealthStore.toSample(it) })
            }

            7 -> {
                downstream.emit(
                    HealthSample(SampleType.HEART_RATE, System.currentTimeMillis(), (value as Number).toInt().toDouble())
                )
            }

            8 -> {
                val entries = value as Map<AppRunState, StatusEntry>
                // True only for RUNNING entries; keys are kept.
                val foregroundStates = entries.mapValues { (_, entry) -> entry.runState == AppRunState.RUNNING }
                downstream.emit(foregroundStates)
            }

            else -> {
                // Emits the first matching entry's account, or null for an empty list or no match.
                downstream.emit((value as List<AccountEntry>).firstOrNull { it.matches }?.account)
            }
        }
    }
}
