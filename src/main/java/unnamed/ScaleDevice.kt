package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A suspending pointer-input node that is its own PointerInputScope: ScaleNotificationCoroutine's
 * case 2 runs its [handler] in it. Compose 1.7 types the handler as a
 * `suspend PointerInputScope.() -> Unit` (its node type is sealed and its impl internal).
 */
interface ScaleDevice : PointerInputScope {
    val handler: suspend PointerInputScope.() -> Unit
}
