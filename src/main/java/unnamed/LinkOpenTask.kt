package unnamed

import kotlin.time.Duration

/**
 * GarminCompanionManager's link opener (CoroutineTask kind 21, moved out): opens the watch link
 * a notification relay asks for on the manager's session scope, with the watch's high-MTU setting.
 * The code gives the relay's link no handshake timeout, so none is set (as for the sync session's).
 */
class LinkOpenTask(@JvmField val manager: GarminCompanionManager) : LinkFactory {
    override suspend fun open(config: LinkConfig): WatchLink =
        WatchLink.DEFAULT_FLAGS.openSession(
            manager.context,
            manager.connectedSessionScope,
            config,
            Duration.INFINITE,
            manager.bluetoothListener.isHighMtuEnabled(config.deviceId),
        )
}
