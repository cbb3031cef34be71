/*
 * Follows one tracked change across session events until the gesture ends, writing its results
 * into Ref holders that the caller owns. Each pass awaits a Main event and then a Final one. The
 * loop ends when every change is released, when any change is consumed or falls outside per
 * isOutside, or when event type 2 arrives, which also sets isLinked. It also ends when the tracked
 * change lifts with nothing else pressed.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PhaseCombiner(
    private val isLinked: Ref.BooleanRef,
    private val selectedCounter: Ref.ObjectRef<ChangeEvent>,
    private val dayCounter: Ref.ObjectRef<ChangeEvent?>,
) {

    suspend fun invoke(scope: Session) {
        // Setting isDone does not exit at once: the Final await and the counter updates of that
        // pass still run.
        var isDone = false
        while (!isDone) {
            val event = scope.awaitEvent(SyncStatus.Main)
            if (event.changes.all { isReleased(it) }) {
                isDone = true
            }
            if (event.changes.any { it.isConsumed || isOutside(it, scope.node.size, scope.touchPadding) }) {
                isDone = true
            }
            if (event.type == 2) {
                isLinked.element = true
                isDone = true
            }

            // A change consumed by the final pass also ends the loop.
            val finalEvent = scope.awaitEvent(SyncStatus.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                isDone = true
            }

            if (isLifted(event, selectedCounter.element.id)) {
                // The tracked change went up: follow the first one still pressed, or stop.
                val pressed = event.changes.firstOrNull { it.pressed }
                if (pressed == null) {
                    isDone = true
                    continue
                }
                selectedCounter.element = pressed
                dayCounter.element = pressed
            } else {
                // This is null when the event carries no change with the tracked id.
                dayCounter.element = event.changes.firstOrNull { it.id == selectedCounter.element.id }
            }
        }
    }
}
