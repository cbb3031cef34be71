/*
 * Runs one animation of the view model toward the plan's target, limited by timeoutMillis. It sets
 * the converted velocity and target first, then marks the model running. It calls reset after a
 * normal end or a cancellation, and returns the copied state with the end reason.
 */
package unnamed

import kotlin.jvm.internal.Ref

import java.util.concurrent.CancellationException

class TimedSession(private val viewModel: AnimatableState, private val input: Any?, private val flow: AnimationPlan, private val timeoutMillis: Long) {


    suspend fun invoke(): AnimationOutcome {
        try {
            viewModel.state.velocity = viewModel.animationSpec.convert.invoke(input) as Painter
            viewModel.targetValue.value = flow.targetValue
            viewModel.isRunning.value = true

            val clampPlaybackTime = AppUtils.copyState(viewModel.state, null, 23)

            val clamped = Ref.BooleanRef()
            val onFrame = StateLambda(viewModel, clampPlaybackTime, clamped, 1)
            AnimationRunner.animate(clampPlaybackTime, flow, timeoutMillis, onFrame)

            // clamped is handed only to the frame callback, so BoundReached means that callback
            // set it during animate.
            val endReason = if (clamped.element) {
                EndReason.BoundReached
            } else {
                EndReason.Finished
            }
            viewModel.reset()

            return AnimationOutcome(clampPlaybackTime, endReason)

        } catch (e: CancellationException) {
            viewModel.reset()
            throw e
        }
    }
}
