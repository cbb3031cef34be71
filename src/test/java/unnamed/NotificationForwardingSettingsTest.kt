package unnamed

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings as SystemSettings
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.OpenWatchApp

/**
 * Notification forwarding settings (view model kind 13 from the app's graph) through the screen's
 * own callbacks; what they store is what the notification listener reads (the graph's
 * SettingsReader).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class NotificationForwardingSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val graph = app.provide() as AppComponent
    private val listenerPrefs = (graph.settingsProvider.get() as SettingsReader).prefs

    private fun viewModel(): GarminNotificationViewModel {
        val scope = graph.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ViewModelComponent
        val vm = scope.hiltViewModelMap[GarminNotificationViewModel::class.java]!!.get() as GarminNotificationViewModel
        // The stored settings are loaded on the view model's IO dispatcher.
        ScreenNodes.await { listenerPrefs.contains("notifications_hide_sensitive_content") }
        return vm
    }

    private fun switch(vm: GarminNotificationViewModel, name: String, mode: Int, on: Boolean) =
        NotificationSettingAction(1, vm, GarminNotificationViewModel::class.java, name, "$name(Z)V", 0, mode.toByte()).invoke(on)

    private fun action(vm: GarminNotificationViewModel, name: String, kind: Int) =
        NotificationScreenAction(0, vm, GarminNotificationViewModel::class.java, name, "$name()V", 0, kind.toByte()).invoke()

    @Test
    fun hideSensitiveContentAndOnlyAllowedAppsAreStoredForTheListener() {
        val vm = viewModel()
        assertTrue(vm.stateFlow.value.hideSensitive)
        switch(vm, "setHideSensitiveContent", 27, false)
        switch(vm, "setOnlyAllowed", 26, true)
        ScreenNodes.await { listenerPrefs.getBoolean("notifications_only_allowed", false) }
        assertFalse(listenerPrefs.getBoolean("notifications_hide_sensitive_content", true))
        assertFalse(vm.stateFlow.value.hideSensitive)
        assertTrue(vm.stateFlow.value.allowedOnly)
        // A second view model (the screen opened again) loads what was stored.
        val again = viewModel()
        ScreenNodes.await { again.stateFlow.value.allowedOnly }
        assertFalse(again.stateFlow.value.hideSensitive)
    }

    @Test
    fun enablingNeedsTheDisclosureThenNotificationAccess() {
        // No notification access to begin with (the secure setting may outlive another test).
        SystemSettings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val vm = viewModel()
        val shadowApp = Shadows.shadowOf(app)
        // Enabling before the disclosure was accepted only shows the disclosure.
        switch(vm, "setEnabled", 25, true)
        ScreenNodes.await { vm.stateFlow.value.needsDisclosure }
        assertFalse(listenerPrefs.getBoolean("garmin_notifications_enabled", false))

        // Declining hides it and leaves forwarding off.
        action(vm, "declineDisclosure", 16)
        assertFalse(vm.stateFlow.value.needsDisclosure)
        assertFalse(listenerPrefs.getBoolean("garmin_notifications_disclosure_accepted", false))

        // Accepted without notification access: the system's access screen opens, forwarding stays off.
        switch(vm, "setEnabled", 25, true)
        ScreenNodes.await { vm.stateFlow.value.needsDisclosure }
        action(vm, "acceptDisclosure", 15)
        ScreenNodes.await { listenerPrefs.getBoolean("garmin_notifications_disclosure_accepted", false) }
        var opened: Intent? = null
        ScreenNodes.await { shadowApp.nextStartedActivity?.also { opened = it } != null }
        assertEquals(SystemSettings.ACTION_NOTIFICATION_LISTENER_SETTINGS, opened!!.action)
        assertFalse(vm.stateFlow.value.enabled)
        assertFalse(listenerPrefs.getBoolean("garmin_notifications_enabled", false))

        // With access allowed, the switch enables forwarding at once (the disclosure was accepted).
        SystemSettings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app.packageName, "listener").flattenToString())
        switch(vm, "setEnabled", 25, true)
        ScreenNodes.await { listenerPrefs.getBoolean("garmin_notifications_enabled", false) }
        assertTrue(vm.stateFlow.value.enabled)
        assertNull(shadowApp.nextStartedActivity)

        switch(vm, "setEnabled", 25, false)
        ScreenNodes.await { !listenerPrefs.getBoolean("garmin_notifications_enabled", true) }
        assertFalse(vm.stateFlow.value.enabled)
    }
}
