package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** animation-core pieces in the forms ThresholdFloatTask names them. */

/** AnimationState(initialValue, initialVelocity) of a Float. */
fun animState(initialValue: Float, initialVelocity: Float): AnimationState<Float, AnimationVector1D> =
    AnimationState(initialValue, initialVelocity)

/** Float.VectorConverter. */
val FloatVectorConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

/** The state's typeConverter. */
val <T, V : AnimationVector> AnimationState<T, V>.converter: TwoWayConverter<T, V>
    get() = typeConverter

/** The converter's convertFromVector. */
fun <T, V : AnimationVector> TwoWayConverter<T, V>.fromVector(vector: V): T = convertFromVector(vector)

/** Runs [animation] on the state from [startTimeNanos], [block] on every frame (animation-core's own animate). */
suspend fun <T, V : AnimationVector> AnimationState<T, V>.animate(
    animation: Animation<T, V>,
    startTimeNanos: Long,
    block: (AnimationScope<T, V>) -> Unit,
) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        SuspendAnimationJoin.animate(this, animation, startTimeNanos, block, continuation)
    }
}
