package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp

/** The connected apps page (OpenLink clients), opened from its route in the running app (kind 0 through Hilt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class ConnectedAppsScreenTest {
    @Test
    fun blockingAnAppTakesItsScopesAndTheRowShowsIt() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        // Two clients the OpenLink host recorded, through the app's own grant store.
        val grants = (app.provide() as AppComponent).grantStoreProvider.get() as GrantStore
        grants.replaceRecord(null, GrantRecord("org.example.beta", "b1", GrantStatus.TRUSTED, setOf("heart_rate"), setOf("heart_rate"), "2.0", 5L, 0L, false, 1920))
        grants.replaceRecord(null, GrantRecord("org.example.alpha", "a1", GrantStatus.PENDING, emptySet<String>(), setOf("weight"), "1.0", 5L, 0L, false, 1920))

        val activity = ScreenNodes.openRoute(ConnectedAppsRoute).get()
        val texts = ScreenNodes.texts(activity)
        assertTrue(texts.indexOf("org.example.alpha") in 0 until texts.indexOf("org.example.beta"))
        assertTrue("heart_rate" in texts)

        // Rows in package order, each ending with allow, block and reset (below the top bar): beta's block.
        fun rowButtons() = ScreenNodes.nodes(activity)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.positionInRoot.y > ScreenNodes.nodeWithText(activity, texts[0]).positionInRoot.y }
        ScreenNodes.click(rowButtons()[4])
        ScreenNodes.idle()

        val stored = PrefsStore(app.getSharedPreferences("openlink_trust", 0))
        assertEquals(GrantStatus.BLOCKED, stored.getClient("org.example.beta")!!.status)
        assertTrue(stored.getClient("org.example.beta")!!.scopes.isEmpty())
        assertEquals(GrantStatus.PENDING, stored.getClient("org.example.alpha")!!.status)
        assertFalse("heart_rate" in ScreenNodes.texts(activity))

        // Reset on an app that is no longer installed forgets it (the host's package check).
        ScreenNodes.click(rowButtons()[2])
        ScreenNodes.idle()
        assertEquals(null, stored.getClient("org.example.alpha"))
        assertFalse("org.example.alpha" in ScreenNodes.texts(activity))
    }
}
