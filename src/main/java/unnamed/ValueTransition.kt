/*
 * Animates between Interpolable values with a progress Animatable running from 0 to 1, where from
 * and to are the endpoints and progress 1 means the shown value equals to.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

class ValueTransition(
    from: Interpolable?,
    val spec: AnimationSpec<Float>
) {
    var from: Interpolable? = from
    var to: Interpolable? = from
    var target: Interpolable? = null
    val progress = Animatable(1f)
    var lastFraction = -1f

    suspend fun animateTo(target: Interpolable?) {
        if (this.to == target) return
        if (target == from) {
            // Going back to the previous value: reverse from the current progress and keep the velocity.
            from = to
            to = target
            this.target = null
            val fraction = progress.value
            val velocity = progress.velocity
            // Example: at 0.3 on the way from A to B, a request for A becomes B to A at 0.7, the
            // same visual point.
            progress.snapTo(1f - fraction)
            progress.animateTo(1f, spec, -velocity)
        } else {
            val fraction = progress.value
            // Captures the value currently shown as the new start, so a redirect mid-animation
            // does not jump; when no interpolation is available it uses the nearer endpoint.
            val current = when {
                fraction == 1f -> to
                fraction == 0f -> from
                from == to -> if (fraction < 0.5f) from else to
                else -> from?.lerpTo(fraction, to) ?: to?.lerpTo(1f - fraction, from) ?: if (fraction < 0.5f) from else to
            }
            from = current
            to = target
            this.target = null
            progress.snapTo(0f)
            progress.animateTo(1f, spec)
        }
    }
}
