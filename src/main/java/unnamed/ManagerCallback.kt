package unnamed

import kotlinx.coroutines.launch

/**
 * GarminCompanionManager's one-argument callbacks, chosen by kind. Kind 0 is the music service's
 * g: each new phone player state (a MusicSnapshot, null when no player is active) goes to the
 * watch over the open link. Kind 1 is the find-phone hook: the ringer rings for the duration
 * (seconds) the watch asked for.
 */
class ManagerCallback(@JvmField val manager: GarminCompanionManager, @JvmField val kind: Byte) : FindPhoneCallback {
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Nothing is sent without an open link or a player.
                val relay = manager.session ?: return Unit
                val link = relay.link ?: return Unit
                val snapshot = value as MusicSnapshot? ?: return Unit
                relay.scope.launch { link.sendPlayerState(CursorUtil.toPlayerState(snapshot)) }
            }
            else -> manager.presenceObserver.ring((value as Number).toInt())
        }
        return Unit
    }
}
