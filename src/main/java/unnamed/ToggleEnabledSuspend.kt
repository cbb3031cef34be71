/*
 * Suspending helpers for a toggle: one animates to 1 or 0 to match enabled and then runs the
 * callback, and the other ends a pending press.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

suspend fun toggleWithAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    enabled: Boolean,
    animation: AnimationSpec<Float>,
    onToggle: () -> Unit
) {
    animatable.animateTo(if (enabled) 1f else 0f, animation)
    // Runs only once animateTo returns; a cancelled animation throws there, so onToggle is
    // skipped.
    onToggle()
}

// Ends a pending press as a release or a cancel and clears it.
suspend fun endPress(
    pressState: MutableState<PressInteraction.Press?>,
    released: Boolean,
    interactionSource: MutableInteractionSource?
) {
    // With no pending press, nothing is emitted.
    val press = pressState.value ?: return
    val interaction = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
    interactionSource?.emit(interaction)
    pressState.value = null
}
