/*
 * Checks which media session the tracker follows by feeding it controllers whose playback state
 * and metadata are set through Robolectric shadows. A playing session wins even when it is listed
 * second. A lone paused session is still reported, as not playing. An empty list clears the state
 * to null and the listener receives that null.
 */
package unnamed

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaSessionTrackerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun session(title: String, state: Int): MediaController {
        val controller = MediaController(context, MediaSession(context, title).sessionToken)
        // Every session sits at 42 000 ms and speed 1, which comes back as positionMs.
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(state, 42_000L, 1f).build())
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title).build())
        return controller
    }

    /** The playing session is the one followed, whatever its place in the list; none gives null. */
    @Test
    fun followsThePlayingSession() {
        val tracker = MediaSessionTracker(context)
        val seen = mutableListOf<MusicSnapshot?>()
        tracker.listener = MusicStateListener { seen.add(it) }

        tracker.updateSessions(listOf(session("Paused", PlaybackState.STATE_PAUSED), session("Song", PlaybackState.STATE_PLAYING)))
        val state = tracker.currentState()!!
        assertTrue(state.isPlaying)
        assertEquals("Song", state.title)
        assertEquals(42_000L, state.positionMs)
        // The listener has fired exactly once so far, for the first update.
        assertEquals("Song", seen.single()!!.title)

        tracker.updateSessions(listOf(session("Idle", PlaybackState.STATE_PAUSED)))
        assertFalse(tracker.currentState()!!.isPlaying)
        tracker.updateSessions(emptyList())
        assertEquals(null, tracker.currentState())
        assertEquals(null, seen.last())
    }
}
