/*
 * Connects phone-side events to one watch connection and stops forwarding once close has run.
 * Every send method returns at once after close sets closed. Notifications are added to
 * queue.recent, which is capped at 64 entries. While queue.hasPending is false they are held in
 * pendingList; otherwise they are announced, and withdrawals follow the same split. Failures in
 * player, foreground and live-feature sends are logged rather than thrown, but cancellation is
 * rethrown so coroutine cancellation still propagates.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class WatchLink(
    val transport: GarminLink,
    val session: WatchSessionState,
    val device: LinkConnection,
    val queue: NotificationSender,
    val lifetime: Channel2,
    val dispatcher: Job,
) {

    /**
     * Volatile so that a close on one thread is seen by send calls running on other threads.
     */
    @Volatile
    var closed = false

    fun close() {
        // Set first so that sends arriving while the queue is being cleared return early.
        closed = true
        lifetime.close(null)
        queue.pendingChunk = null
        queue.recent.clear()
        queue.pendingList.clear()
        session.log("link closed")
        transport.disconnect()
    }

    suspend fun sendNotification(notification: Notification2) {
        if (closed) return
        // The result of removing any earlier entry with this id is passed to announce.
        val wasTracked = queue.removeById(notification.id)
        queue.recent.addLast(notification)
        // Keep only the 64 most recent notifications
        while (queue.recent.size > 64) {
            queue.recent.removeFirst()
        }
        if (!queue.hasPending) {
            // Hold the notification until the watch subscribes, replacing any older copy
            queue.pendingList.removeAll { it.id == notification.id }
            queue.pendingList.add(notification)
            Log.d(LogTags.TAG, "[GARMIN-NOTIFY] the watch has not subscribed yet; holding notification ${notification.id}")
        } else {
            queue.announce(notification, wasTracked)
        }
    }

    suspend fun withdrawNotification(notificationId: Long) {
        if (closed) return
        val sender = queue.transport
        // Before announcing starts, a withdrawal only drops local copies, and the log fires only
        // if pendingList actually shrank.
        if (!queue.hasPending) {
            val size = queue.pendingList.size
            queue.pendingList.removeAll { it.id == notificationId }
            queue.removeById(notificationId)
            if (queue.pendingList.size != size) {
                Log.d(LogTags.TAG, "[GARMIN-NOTIFY] $notificationId was dismissed before it was announced")
            }
        } else {
            val notification = queue.findById(notificationId)
            // An unknown id still produces a REMOVED request, using TimeBase.OTHER and a count of
            // 0.
            if (notification == null) {
                Log.d(LogTags.TAG, "[GARMIN-NOTIFY] withdrawing $notificationId, which is no longer queued")
                sender(
                    MessageCodec.buildTimeRequest(
                        TimeRequestType.REMOVED, TimeBase.OTHER, 0, notificationId, false, 0
                    )
                )
            } else {
                // Removed before countByType runs, so the count sent excludes the withdrawn
                // notification.
                queue.removeById(notificationId)
                val category = notification.category
                sender(
                    MessageCodec.buildTimeRequest(
                        TimeRequestType.REMOVED, category, queue.countByType(category), notificationId, false, 0
                    )
                )
            }
        }
    }

    suspend fun sendPlayerState(playerState: PlayerState) {
        if (closed) return
        try {
            // Nothing is sent when the session is not ready or when encode returns null.
            if (session.ready) InsertHelper.encode(playerState)?.let { session.sender.send(it) }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Log.w(LogTags.TAG, "[GARMIN-MUSIC] could not send the player state: $t")
        }
    }

    suspend fun sendForegroundState(isForeground: Boolean) {
        if (closed) return
        try {
            val phase = if (isForeground) StateType.HOST_DID_ENTER_FOREGROUND
            else StateType.HOST_DID_ENTER_BACKGROUND
            session.sender.send(MessageCodec.buildStateRequest(phase))
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Log.w(LogTags.TAG, "[GARMIN-NOTIFY] could not send foreground state: $t")
        }
    }

    suspend fun toggleLive(feature: LiveFeature, enabled: Boolean) {
        if (closed) return
        // Devices that are not a FeatureSink are ignored without logging.
        val l = device as? FeatureSink ?: return
        try {
            if (enabled) l.enable(feature.code, false)
            else l.request(feature.code)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Log.w(LogTags.TAG, "[GARMIN-LIVE] could not toggle ${feature.name}: $t")
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = WatchLinkFactory()
    }

}
