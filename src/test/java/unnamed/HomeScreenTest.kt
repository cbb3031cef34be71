package unnamed

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp

/** The home route's body (ConditionalAction -> AppHelpers.SyncOnResume) in the running app (kind 6 through Hilt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class HomeScreenTest {
    @Test
    fun theSyncSwitchIsStoredAndReadAgainOnResume() {
        val app = RuntimeEnvironment.getApplication() as OpenWatchApp
        val controller = ScreenNodes.openRoute(Home)
        val switch = ScreenNodes.toggles(controller.get()).single()
        assertTrue(ScreenNodes.isOn(switch))
        ScreenNodes.click(switch)
        ScreenNodes.idle()
        assertFalse(app.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE).getBoolean("health_connect_sync_enabled", true))
        assertFalse(ScreenNodes.isOn(ScreenNodes.toggles(controller.get()).single()))

        // Switched on again elsewhere (the settings page) while home is in the background.
        controller.pause()
        ((app.provide() as AppComponent).bodyProfilePrefsProvider.get() as BodyProfilePrefs).setHealthConnectSyncEnabled(true)
        controller.resume()
        ScreenNodes.idle()
        assertTrue(ScreenNodes.isOn(ScreenNodes.toggles(controller.get()).single()))
    }
}
