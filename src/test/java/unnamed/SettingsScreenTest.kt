package unnamed

import android.content.ComponentName
import android.content.Context
import android.provider.Settings as SystemSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R

/** The app's settings page, opened from its route in the running app (view model: kind 9 through Hilt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp

    @Test
    fun theRespiratoryRateSwitchIsStoredAndTheOtherSwitchesStay() {
        val activity = ScreenNodes.openRoute(Settings).get()
        // The page's three switches: Health Connect sync, respiratory rate, sleep beside others.
        val switches = ScreenNodes.toggles(activity)
        assertEquals(3, switches.size)
        ScreenNodes.click(switches[1])
        ScreenNodes.idle()

        val prefs = app.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("write_respiratory_rate", true))
        assertTrue(prefs.getBoolean("health_connect_sync_enabled", true))
        assertTrue(prefs.getBoolean("write_sleep_beside_others", true))
        assertEquals(listOf(true, false, true), ScreenNodes.toggles(activity).map(ScreenNodes::isOn))
        // The about section shows the build's version.
        assertTrue(app.getString(R.string.settings_about_version, "1.0") in ScreenNodes.texts(activity))
    }

    @Test
    fun notificationAccessIsReadAgainOnResume() {
        val controller = ScreenNodes.openRoute(Settings)
        val granted = app.getString(R.string.settings_notification_access_granted)
        assertFalse(granted in ScreenNodes.texts(controller.get()))

        // The user allows the listener in the system screen and comes back.
        controller.pause()
        SystemSettings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app.packageName, "listener").flattenToString())
        controller.resume()
        ScreenNodes.idle()
        assertTrue(granted in ScreenNodes.texts(controller.get()))
    }
}
