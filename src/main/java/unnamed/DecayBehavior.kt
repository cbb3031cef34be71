package unnamed

import androidx.compose.animation.core.DecayAnimationSpec

/** The fling behaviour ThresholdFloatTask decays with: [decaySpec] is the decay it animates. */
interface DecayBehavior {
    val decaySpec: DecayAnimationSpec<Float>
}
