/*
 * Chooses how a dimension animates to a target value from up to two events: one of three tween
 * specs, or an instant snap when no rule matches. The second event takes priority whenever it is
 * non-null.
 */
package unnamed

object AnimationDefaults {
    val slowSpec = TweenSpec(
        durationMillis = 150,
        delayMillis = 0,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f),
    )

    val standardSpec = TweenSpec(
        durationMillis = 120,
        delayMillis = 0,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f),
    )

    val quickSpec = TweenSpec(
        durationMillis = 120,
        delayMillis = 0,
        easing = LinearEasing,
    )

    suspend fun animateDimension(
        state: AnimatableState,
        target: Float,
        e: Event?,
        e2: Event?,
    ) {
        val spec =
            when {
                // A non-null e2 alone decides the spec. If it matches no case, e is not consulted
                // and the value snaps.
                e2 != null ->
                    when {
                        e2 is ServiceStarted || e2 is Dismiss || e2 is ActivityStarted || e2 is ActivityStopped -> quickSpec
                        else -> null
                    }

                e != null ->
                    when {
                        e is ServiceStarted || e is Dismiss -> slowSpec
                        e is ActivityStarted -> standardSpec
                        e is ActivityStopped -> slowSpec
                        else -> null
                    }

                else -> null
            }

        if (spec != null) {
            state.animateTo(ProgressEvent(target), spec)
        } else {
            // No spec applies, so the state jumps straight to the target without animating.
            state.snapTo(ProgressEvent(target))
        }
    }
}
