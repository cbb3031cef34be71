package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutine bodies GarminCompanionManager's notification drain launches on a relay's scope.
 */

/**
 * Withdraws a forwarded notification from the watch: queues a [Dismiss] of [id] on [relay]
 * (kind 0 is the only kind the tree builds).
 */
class NotificationActionCoroutine(
    @JvmField val kind: Byte,
    @JvmField val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val relay: NotificationRelay,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        relay.enqueue(Dismiss(id))
    }
}

/**
 * Announces a phone notification to the watch: queues it on [relay] (kind 22 is the only kind
 * the tree builds).
 */
class ActionTask(
    @JvmField val relay: NotificationRelay,
    @JvmField val notification: Notification2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        relay.enqueue(Announce(notification))
    }
}

/**
 * Holds the link of a relay connected with "stay connected" (moved out of WatchSuspendTask kind
 * 13): starts the relay, which opens the link even with nothing queued.
 */
class RelayHoldTask(
    @JvmField val relay: NotificationRelay,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        relay.tryStart()
    }
}
