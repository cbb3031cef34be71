package unnamed

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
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
 * The home route's body (ConditionalAction -> AppHelpers.SyncOnResume) with its view model built
 * from the app's preferences and the Health Connect stand-in (Hilt's view-model factory is not
 * joined to the graph yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val component = app.provide() as AppComponent
    private val prefs = component.bodyProfilePrefsProvider.get() as BodyProfilePrefs
    // Health Connect is a system service Robolectric does not run: its stand-in behind the app's repository.
    private val hc = HealthConnectStandIn(app)
    private val model = HealthConnectViewModel(hc.repository, prefs)

    @Test
    fun theSyncSwitchIsStoredAndReadAgainOnResume() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { AppHelpers.SyncOnResume({}, {}, model, currentComposer, 1) }
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val switch = ScreenNodes.toggles(controller.get()).single()
        assertTrue(ScreenNodes.isOn(switch))
        ScreenNodes.click(switch)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE).getBoolean("health_connect_sync_enabled", true))
        assertFalse(ScreenNodes.isOn(ScreenNodes.toggles(controller.get()).single()))

        // Switched on again elsewhere (the settings page) while home is in the background.
        controller.pause()
        prefs.setHealthConnectSyncEnabled(true)
        controller.resume()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.uiState.value.syncEnabled)
        assertTrue(ScreenNodes.isOn(ScreenNodes.toggles(controller.get()).single()))
        // Every declared permission is granted by the stand-in, and home counts them.
        assertEquals(model.declaredPermissions().size, model.uiState.value.grantedCount)
    }
}
