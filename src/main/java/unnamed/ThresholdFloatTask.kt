/*
 * Plays out a fling value as a decay animation, feeding each frame's position change to sink and
 * returning the velocity left over.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.CancellationException
import kotlin.math.abs

class ThresholdFloatTask(
    val value: Float,
    val source: DecayBehavior,
    val sink: Sink,
) : suspend (CoroutineScope) -> Float {

    override suspend fun invoke(scope: CoroutineScope): Float {
        // Values with magnitude up to 1, and NaN, are returned unchanged with no animation.
        if (!(abs(value) > 1.0f)) return value
        var remaining = value
        var lastValue = 0f
        val state = animState(0f, value)
        try {
            state.animate(
                DecayAnimation(source.decaySpec, FloatVectorConverter, state.value, state.velocityVector),
                Long.MIN_VALUE,
            ) { frame ->
                val delta = frame.value - lastValue
                lastValue = frame.value
                // Tracks the latest velocity, which is returned when the decay ends.
                remaining = frame.velocity
                sink.consume(delta)
            }
        } catch (e: CancellationException) {
            // keep whatever velocity was left when the animation stopped
            remaining = state.converter.fromVector(state.velocityVector)
        }
        return remaining
    }
}
