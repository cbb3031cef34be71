/*
 * Checks CompanionPairing.launch against an ActivityResultRegistry that only records request
 * codes, so results are fed back by hand with dispatchResult. A pairing can launch only after
 * registered() gives it a PairingSession from that registry. Each launch takes an IntentSender and
 * a callback, and the test follows which callback gets which result.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompanionPairingTest {
    /**
     * Request codes of every launch in order; the last one is the newest request.
     */
    private val launched = ArrayList<Int>()
    private val registry = object : ActivityResultRegistry() {
        // Records the code and starts nothing, so no result arrives until it is dispatched.
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            launched.add(requestCode)
        }
    }
    /**
     * A real PendingIntent, needed only to obtain an IntentSender for launch.
     */
    private val sender = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("pick"),
        PendingIntent.FLAG_IMMUTABLE).intentSender

    private fun registered(pairing: CompanionPairing) = pairing.apply {
        // Registers under the key "pairing" and stores the session in pairingSession, which launch
        // needs before it can start anything.
        pairingSession = PairingSession(registry.register("pairing", PairingCallback(3), ControllerRef(pairing, 3)))
    }

    /** Without a registered activity nothing launches; a newer request cancels the open one; each request is answered once. */
    @Test
    fun launchRules() {
        // An unregistered pairing returns false, and its callback must never run because it
        // throws.
        assertFalse(CompanionPairing().launch(sender) { throw AssertionError() })
        val pairing = registered(CompanionPairing())
        val first = ArrayList<Intent?>()
        pairing.launch(sender) { first.add(it) }
        val second = ArrayList<Intent?>()
        pairing.launch(sender) { second.add(it) }
        // The newer launch answered the first request with null.
        assertEquals(listOf<Intent?>(null), first)
        // The registry may deliver a result twice; the request is answered once.
        val data = Intent()
        // The same result is dispatched twice to the newest request code.
        registry.dispatchResult(launched.last(), Activity.RESULT_OK, data)
        registry.dispatchResult(launched.last(), Activity.RESULT_OK, data)
        assertEquals(listOf<Intent?>(data), second)
        assertEquals(listOf<Intent?>(null), first)
    }
}
