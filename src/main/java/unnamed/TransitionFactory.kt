package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * Compose's enter/exit transitions for Java callers. The last argument is the Kotlin default mask
 * the callers pass: bit 1 takes the default spec, bit 2 the default alpha.
 */
object TransitionFactory {
    /** fadeIn. */
    @JvmStatic
    fun enter(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, defaults: Int): EnterTransition = when {
        defaults and 1 != 0 && defaults and 2 != 0 -> fadeIn()
        defaults and 1 != 0 -> fadeIn(initialAlpha = initialAlpha)
        defaults and 2 != 0 -> fadeIn(animationSpec!!)
        else -> fadeIn(animationSpec!!, initialAlpha)
    }

    /** fadeOut. */
    @JvmStatic
    fun exit(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, defaults: Int): ExitTransition = when {
        defaults and 1 != 0 && defaults and 2 != 0 -> fadeOut()
        defaults and 1 != 0 -> fadeOut(targetAlpha = targetAlpha)
        defaults and 2 != 0 -> fadeOut(animationSpec!!)
        else -> fadeOut(animationSpec!!, targetAlpha)
    }
}
