package unnamed

import android.content.ComponentName
import android.content.Context
import android.media.session.MediaSessionManager
import androidx.core.app.NotificationManagerCompat

/** The player state last sent to the watch and when (ms); written together under its lock. */
class SentMusicState {
    @JvmField
    var state: MusicSnapshot? = null

    @JvmField
    var sentAt: Long = 0L
}

/**
 * The phone's music as the watch session sees it. Media sessions can only be listed by an app
 * whose notification listener ([listenerComponent]) the user enabled: without it the source is
 * not available and the watch is offered no music actions.
 */
class MusicSource(
    private val context: Context,
    @JvmField val controller: MediaSessionTracker,
    private val listenerComponent: ComponentName,
) {
    @JvmField
    val sentState = SentMusicState()

    val isAvailable: Boolean
        get() = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    private val sessionManager: MediaSessionManager? by lazy { context.getSystemService(MediaSessionManager::class.java) }

    private val sessionsListener = ActiveSessionsListener(controller)

    /** Re-reads the active media sessions into [controller]; nothing when access is missing. */
    fun refresh() {
        val manager = sessionManager ?: return
        try {
            controller.updateSessions(manager.getActiveSessions(listenerComponent))
        } catch (e: SecurityException) {
            controller.updateSessions(emptyList())
        }
    }

    /** Follows session changes from now on (and reads the current ones); false without access. */
    fun start(): Boolean {
        val manager = sessionManager ?: return false
        return try {
            manager.addOnActiveSessionsChangedListener(sessionsListener, listenerComponent)
            refresh()
            true
        } catch (e: SecurityException) {
            false
        }
    }

    fun stop() {
        sessionManager?.removeOnActiveSessionsChangedListener(sessionsListener)
    }
}
