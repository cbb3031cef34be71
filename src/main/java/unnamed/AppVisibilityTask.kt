package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the watch whether the phone app is in the foreground (the Garmin companion collects the
 * app's visibility and launches this in its notification relay's scope): the relay's open link
 * sends the state (WatchLink.sendForegroundState); with no open link the change is dropped, as the
 * link drops it while its session is not ready.
 */
class AppVisibilityTask(
    private val relay: NotificationRelay,
    private val foreground: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val link = relay.link
        if (link != null && !link.closed) link.sendForegroundState(foreground)
    }
}
