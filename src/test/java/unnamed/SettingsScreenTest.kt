package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.provider.Settings as SystemSettings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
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
 * The app's settings page (the Settings route's body) with its view model built from the app's
 * own graph (kind 9's providers: Hilt's view-model factory is not joined to the graph yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val component = app.provide() as AppComponent
    private val model = BodyProfileViewModel(
        component.bodyProfilePrefsProvider.get() as BodyProfilePrefs,
        component.notificationHelperProvider.get() as ServiceController,
    )

    private fun open(): ComponentActivity {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { SettingsScreen(model, rememberNavController()) {} }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun theRespiratoryRateSwitchIsStoredAndTheOtherSwitchesStay() {
        val activity = open()
        // The page's three switches: Health Connect sync, respiratory rate, sleep beside others.
        val switches = ScreenNodes.toggles(activity)
        assertEquals(3, switches.size)
        ScreenNodes.click(switches[1])
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("write_respiratory_rate", true))
        val state = model.state.value
        assertFalse(state.writeRespiratoryRate)
        assertTrue(state.syncEnabled)
        assertTrue(state.writeSleepBesideOthers)
        assertFalse(ScreenNodes.isOn(ScreenNodes.toggles(activity)[1]))
    }

    @Test
    fun notificationAccessIsReadAgainOnResume() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { SettingsScreen(model, rememberNavController()) {} }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ScreenNodes.texts(controller.get()).contains(app.getString(tech.obdelix.openwatch.R.string.settings_notification_access_granted)))

        // The user allows the listener in the system screen and comes back.
        controller.pause()
        SystemSettings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app.packageName, "listener").flattenToString())
        controller.resume()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.state.value.notificationAccessGranted)
        assertTrue(ScreenNodes.texts(controller.get()).contains(app.getString(tech.obdelix.openwatch.R.string.settings_notification_access_granted)))
    }
}
