/*
 * Checks the lease that WearDataHolder keeps on the main dispatcher. Two withLease calls for the
 * same address open one session. Its link is closed only once the main looper has advanced 10 s
 * past the last call. The opener counts the sessions it opens, and each link's close callback
 * counts closes.
 */
package unnamed

import android.os.Looper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wear OS link's lease: a watch's session is kept between calls and closed 10 s after its last use. */
@RunWith(RobolectricTestRunner::class)
class WearLeaseTest {
    @Test
    fun sessionIsReusedThenClosedTenSecondsAfterLastUse() {
        val holder = WearDataHolder(CoroutineScope(Dispatchers.Main))
        var opened = 0
        var closed = 0
        // Each opener call counts one opening and builds a session over a link with an empty input
        // and a discarded output. The link's last argument is the hook that counts closes.
        val opener = LeaseOpener { _, _ ->
            opened++
            val link = BluetoothConnection(ByteArrayInputStream(ByteArray(0)), ByteArrayOutputStream(), "AA", { closed++ })
            WatchCommandSession(link, SessionOffer(1, emptySet<String>(), "Watch", null), LineReader(), LineWriter(ByteArrayOutputStream()))
        }
        repeat(2) {
            runBlocking { holder.withLease("AA", "AA ", Job(), 5000L, null, false, opener) { CommandSuccess(it) } }
        }
        assertEquals(1, opened)
        // 9 s of looper time leaves the session open. The next 1000 ms reaches the 10 s mark and
        // closes it once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000))
        assertEquals(0, closed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(1, closed)
    }
}
