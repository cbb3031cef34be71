package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * The pointer-input handler DelayedCoroutine (kind 1) times out: [awaiter] is the continuation
 * still waiting for the next pointer event, or null once none waits. Compose's own handler keeps
 * that continuation private, so no handler here implements this.
 */
interface PointerEventScope {
    val awaiter: CancellableContinuation<*>?
}
