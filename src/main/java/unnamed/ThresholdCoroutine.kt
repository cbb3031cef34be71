package unnamed

/**
 * Suspend body that moves [controller] to [target] when its current value differs:
 * directly when [animate] is false, otherwise through [AnimationDefaults.animateDimension]
 * with a spec chosen from the current value and [variant].
 */
class ThresholdCoroutine(
    private val controller: AnimatableState,
    private val target: Float,
    private val animate: Boolean,
    private val payload: Any,
    private val spec: Event,
    private val variant: Byte
) {
    internal suspend fun invokeSuspend() {
        // The state must hold a FloatUtils, or the cast throws ClassCastException.
        val current = (controller.state.value as FloatUtils).value
        val nextSpec: Event?
        if (current != target) {
            if (!animate) {
                // With no animation the value jumps straight to the target.
                controller.snapTo(FloatUtils(target))
            } else {
                when (variant.toInt()) {
                    1 -> {
                        // Variant 1 requires the payload to be a Pair; any other payload
                        // throws here.
                        val pair = payload as Pair<*, *>
                        // Branches are tried in order and the first match wins. If pair.first is
                        // 0, a current value of 0 still gives ActivityStarted.
                        nextSpec = when (current) {
                            0.0f -> ActivityStarted(0L)
                            pair.first -> NoOpListener()
                            0f -> ServiceStarted()
                            pair.second -> EmptyMarker()
                            else -> null
                        }
                    }

                    else -> {
                        nextSpec = when (current) {
                            0f -> ActivityStarted(0L)
                            1f -> NoOpListener()
                            0f -> ServiceStarted()
                            else -> null
                        }
                    }
                }
                // nextSpec is null when the current value matches no branch.
                AnimationDefaults.animateDimension(controller, target, nextSpec, spec)
            }
        }
    }
}
