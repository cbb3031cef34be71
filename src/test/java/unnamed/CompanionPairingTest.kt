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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompanionPairingTest {
    private val launched = ArrayList<Int>()
    private val registry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            launched.add(requestCode)
        }
    }
    private val sender = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("pick"),
        PendingIntent.FLAG_IMMUTABLE).intentSender

    private fun registered(pairing: CompanionPairing) = pairing.apply {
        pairingSession = PairingSession(registry.register("pairing", PairingCallback(3), ControllerRef(pairing, 3)))
    }

    /** The chooser's data reaches the request once; a cancelled chooser answers null. */
    @Test
    fun resultReachesTheRequest() {
        val pairing = registered(CompanionPairing())
        val answers = ArrayList<Intent?>()
        assertTrue(pairing.launch(sender) { answers.add(it) })
        val data = Intent().putExtra("device", "AA:BB")
        registry.dispatchResult(launched.last(), Activity.RESULT_OK, data)
        registry.dispatchResult(launched.last(), Activity.RESULT_OK, data)
        assertEquals(listOf<Intent?>(data), answers)
        pairing.launch(sender) { answers.add(it) }
        registry.dispatchResult(launched.last(), Activity.RESULT_CANCELED, null)
        assertEquals(2, answers.size)
        assertNull(answers[1])
    }

    /** Without a registered activity nothing launches; a newer request cancels the open one. */
    @Test
    fun launchRules() {
        assertFalse(CompanionPairing().launch(sender) { throw AssertionError() })
        val pairing = registered(CompanionPairing())
        val first = ArrayList<Intent?>()
        pairing.launch(sender) { first.add(it) }
        pairing.launch(sender) { }
        assertEquals(listOf<Intent?>(null), first)
    }
}
