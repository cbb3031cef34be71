package unnamed;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * animation-core's AnimationState.animate(animation, startTimeNanos, block), Kotlin-internal but public in
 * bytecode, for DecayAnimations.animate.
 */
final class SuspendAnimationJoin {
    private SuspendAnimationJoin() {
    }

    static Object animate(AnimationState state, Animation animation, long startTimeNanos, Function1 block,
            Continuation continuation) {
        return SuspendAnimationKt.animate(state, animation, startTimeNanos, block, continuation);
    }
}
