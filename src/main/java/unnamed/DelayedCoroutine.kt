/*
 * Waits delayMillis, then acts according to kind. It either clears the relay's reconnect job and
 * calls tryStart, or fails the pointer handler's pending awaiter with a timeout.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedCoroutine(private val kind: Byte, private val delayMillis: Long, private val payload: Any?) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                kotlinx.coroutines.delay(delayMillis)
                val relay = payload as NotificationRelay
                relay.reconnectJob = null
                relay.tryStart()
            }
            else -> {
                val handler = payload as PointerEventScope

                // Задержка в два шага: последние 8 мс ждём отдельно.
                kotlinx.coroutines.delay(delayMillis - 8L)
                kotlinx.coroutines.delay(8L)

                val pending = handler.awaiter
                if (pending != null) {
                    val timeout = EventTimeoutException(delayMillis)
                    pending.resumeWith(Result.failure(timeout))
                }
            }
        }
    }
}
