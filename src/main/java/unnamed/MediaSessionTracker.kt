package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper

/** The phone player's state as the watch is told it. */
data class MusicSnapshot(
    @JvmField val isPlaying: Boolean,
    @JvmField val packageName: String?,
    @JvmField val title: String?,
    @JvmField val artist: String?,
    @JvmField val album: String?,
    @JvmField val durationMs: Long,
    @JvmField val positionMs: Long,
    @JvmField val speed: Float,
)

/** Told the player's new state (null when no player is active). */
fun interface MusicStateListener {
    fun onStateChanged(state: MusicSnapshot?)
}

/**
 * Follows the phone's active media sessions (fed by [ActiveSessionsListener]): the session that
 * is playing, else the first one, is the player the watch controls. Changes of its playback state
 * or track go to [listener].
 */
class MediaSessionTracker(context: Context) {
    private val appContext = context.applicationContext

    @JvmField
    val audioManager: Lazy<AudioManager> = lazy { appContext.getSystemService(AudioManager::class.java)!! }

    @Volatile
    @JvmField
    var listener: MusicStateListener? = null

    /** The followed session; read and written under this tracker's monitor. */
    var mediaController: MediaController? = null
        private set

    private val callback = object : MediaController.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackState?) = notifyListener()
        override fun onMetadataChanged(metadata: MediaMetadata?) = notifyListener()
        override fun onSessionDestroyed() {
            synchronized(this@MediaSessionTracker) {
                mediaController?.unregisterCallback(this)
                mediaController = null
            }
            notifyListener()
        }
    }

    /** Takes the current list of active sessions (most recently active first). */
    fun updateSessions(sessions: List<MediaController>) {
        val chosen = sessions.firstOrNull { it.playbackState?.state == PlaybackState.STATE_PLAYING } ?: sessions.firstOrNull()
        synchronized(this) {
            val previous = mediaController
            if (previous?.sessionToken == chosen?.sessionToken) return
            previous?.unregisterCallback(callback)
            chosen?.registerCallback(callback, Handler(Looper.getMainLooper()))
            mediaController = chosen
        }
        notifyListener()
    }

    /** The followed player's state, or null when there is none. */
    fun currentState(): MusicSnapshot? {
        val controller = synchronized(this) { mediaController } ?: return null
        val playback = controller.playbackState
        val metadata = controller.metadata
        return MusicSnapshot(
            isPlaying = playback?.state == PlaybackState.STATE_PLAYING,
            packageName = controller.packageName,
            title = metadata?.getString(MediaMetadata.METADATA_KEY_TITLE),
            artist = metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST),
            album = metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM),
            durationMs = metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION) ?: 0L,
            positionMs = playback?.position ?: 0L,
            speed = playback?.playbackSpeed ?: 0f,
        )
    }

    private fun notifyListener() {
        listener?.onStateChanged(currentState())
    }
}
