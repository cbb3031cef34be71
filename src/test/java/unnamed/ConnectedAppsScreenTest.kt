package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp

/**
 * The connected apps page (OpenLink clients) with the view model that holds the grants, built from
 * the app's graph (kind 0's providers: Hilt's view-model factory is not joined to the graph yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class ConnectedAppsScreenTest {
    @Test
    fun blockingAnAppTakesItsScopesAndTheRowShowsIt() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        // Two clients the host stored earlier, in the app's own record format.
        val records = PrefsStore(app.getSharedPreferences("openlink_trust", 0))
        records.saveClient(GrantRecord("org.example.beta", "b1", GrantStatus.TRUSTED, setOf("heart_rate"), setOf("heart_rate"), "2.0", 5L, 0L, false, 1920))
        records.saveClient(GrantRecord("org.example.alpha", "a1", GrantStatus.PENDING, emptySet<String>(), setOf("weight"), "1.0", 5L, 0L, false, 1920))
        val component = app.provide() as AppComponent
        val model = ProfileViewModel(
            component.bodyProfilePrefsProvider.get() as BodyProfilePrefs,
            component.profileStoreProvider.get() as ProfileStore,
            DeviceSync(app, false),
            component.grantStoreProvider.get() as GrantStore,
            // Binding 16 (ServiceProvider case 16) has no field of its own on AppComponent yet.
            BodyProfilePrefsHolder(component.settingsHolderProvider.get() as BodyProfilePrefs),
        )

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ConnectedAppsScreen(model) }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val texts = ScreenNodes.texts(activity)
        assertTrue(texts.indexOf("org.example.alpha") < texts.indexOf("org.example.beta"))
        assertTrue("heart_rate" in texts)

        // Rows in package order, each with allow, block and reset: beta's block.
        val buttons = ScreenNodes.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(6, buttons.size)
        ScreenNodes.click(buttons[4])
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val blocked = records.getClient("org.example.beta")!!
        assertEquals(GrantStatus.BLOCKED, blocked.status)
        assertTrue(blocked.scopes.isEmpty())
        assertEquals(GrantStatus.PENDING, records.getClient("org.example.alpha")!!.status)
        assertFalse("heart_rate" in ScreenNodes.texts(activity))
    }
}
