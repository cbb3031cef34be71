/*
 * Either runs a ProgressSink through ConversionUtils.runScoped, or snaps the owner straight to
 * target. The snap stops the owner, resets its start time and progress, and points the animator
 * and current state at target. It then picks a phase from how target compares with the states, and
 * waits for the owner to settle only for -3f.
 */
package unnamed

class AnimatedSnap(private val kind: Byte, private val owner: SnapController, private val target: Any?, private val animator: SnapAnimator) {
    suspend fun invoke() {
        when (kind) {
            0.toByte() -> {
                val block = ProgressSink(owner, target, animator, null)
                ConversionUtils.runScoped(block)
            }
            else -> {
                owner.stop()

                val animationState = owner.currentState
                owner.startTime = Long.MIN_VALUE
                owner.setProgress(0f)
                // This comparison runs before animationState is overwritten below, so a target
                // equal to the old current state gives -5f.
                val phase =  if (target == owner.targetState.getValue()) {
                    -4f
                } else if (target == animationState.getValue()) {
                    -5f
                } else {
                    -3f
                }

                animator.setTarget(target)
                animator.setTime(0L)
                animationState.setValue(target)

                owner.setProgress(0f)
                owner.onTargetChanged(target)
                animator.setPhase(phase)
                if (phase == -3f) {
                    owner.awaitSettled()
                }
                animator.finish()

            }
        }
    }
}
