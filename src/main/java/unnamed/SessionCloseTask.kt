package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stops a notification relay for good (GarminCompanionManager.disconnect launches it on the
 * relay's scope; kind 0 is the only kind the tree builds): no more opens or reconnects, the timers
 * cancelled, the open link closed and the radio released; queued items are dropped.
 */
class SessionCloseTask(
    private val relay: NotificationRelay,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set first, so the flush below neither reconnects nor reports the relay idle.
        relay.stopped = true
        relay.debounceJob?.cancel()
        relay.debounceJob = null
        relay.maxWaitJob?.cancel()
        relay.maxWaitJob = null
        relay.reconnectJob?.cancel()
        relay.reconnectJob = null
        relay.flushPending(false, null)
        relay.pending.clear()
    }
}
