/*
 * Drives the Garmin panel through the app's real dependency graph under Robolectric. One test
 * opens the panel on screen and clicks its calendar switch, and the others build its view model
 * directly and invoke the switch actions. Each check reads both the per-watch setting in
 * DeviceStateStore and the state the view model publishes. Between steps the tests change the
 * secure setting that grants notification access and the granted calendar permission.
 */
package unnamed

import android.Manifest
import android.content.ComponentName
import android.provider.Settings as SystemSettings
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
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
import tech.obdelix.openwatch.R

/**
 * The Garmin panel (route WatchSettingsRoute) and its music and calendar switches (DispatchLambda
 * cases 24/25) on its view model (kind 4, from the app's graph): what they store per watch and the
 * permission notes the panel state shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class GarminPanelSwitchesTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val graph = app.provide() as AppComponent
    private val store = graph.deviceStateStoreProvider.get() as DeviceStateStore
    /**
     * Unconfined starts each collector at once on the calling thread; stop() cancels them all
     * after each test.
     */
    private val collecting = CoroutineScope(Dispatchers.Unconfined)
    private val watch = "AA:BB:CC:DD:EE:01"

    // The app's first page (Health Connect setup) asks Health Connect: the stand-in answers.
    @Before
    fun standIn() {
        System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)
    }

    @After
    fun stop() {
        collecting.cancel()
        System.clearProperty(HealthConnectRepository.SETTING)
    }

    private fun panel(address: String): PermissionViewModel {
        // The saved "deviceId" entry ties the view model to one watch address, so two addresses
        // give two independent view models.
        val scope = graph.viewModelComponentBuilder.savedStateHandle(SavedStateHandle(mapOf("deviceId" to address))).build() as ViewModelComponent
        val vm = scope.hiltViewModelMap[PermissionViewModel::class.java]!!.get() as PermissionViewModel
        // A collector stays on resultFlow for the rest of the test, so state() reads a value that
        // follows the view model.
        collecting.launch { vm.resultFlow.collect {} }
        return vm
    }

    private fun state(vm: PermissionViewModel) = vm.resultFlow.value as GarminWatchPanelUiState

    /**
     * Notification access is read from this secure setting: allowing writes a component under the
     * app's package, and withdrawing clears the list.
     */
    private fun allowNotificationAccess(allowed: Boolean) = SystemSettings.Secure.putString(app.contentResolver,
        "enabled_notification_listeners", if (allowed) ComponentName(app.packageName, "listener").flattenToString() else "")

    @Test
    fun thePanelOpensFromTheWatchSettingsRouteAndItsCalendarSwitchIsStored() {
        // Stored before the route opens, so the panel starts with calendar sync on while
        // READ_CALENDAR is not granted.
        store.putSetting(watch, "garmin_calendar_sync", "true")
        val activity = ScreenNodes.openRoute(WatchSettingsRoute(watch)).get()
        // Music and calendar rows; calendar on without READ_CALENDAR shows its note.
        assertTrue(app.getString(R.string.settings_watch_music) in ScreenNodes.texts(activity))
        assertTrue(app.getString(R.string.settings_watch_calendar_no_permission) in ScreenNodes.texts(activity))
        val switches = ScreenNodes.toggles(activity)
        // Music comes first and shows off, since nothing is stored for it on this watch.
        assertEquals(listOf(false, true), switches.map(ScreenNodes::isOn))
        ScreenNodes.click(switches[1])
        // The switch changes asynchronously, so the test waits for it before reading the stored
        // value.
        ScreenNodes.await { !ScreenNodes.isOn(ScreenNodes.toggles(activity)[1]) }
        assertEquals("false", store.settings.read(watch, "garmin_calendar_sync"))
        assertFalse(app.getString(R.string.settings_watch_calendar_no_permission) in ScreenNodes.texts(activity))
    }

    @Test
    fun musicSwitchIsStoredForTheWatchOnlyWithNotificationAccess() {
        allowNotificationAccess(false)
        val vm = panel(watch)
        // A second watch's panel shows that a setting stored for one address does not reach
        // another.
        val other = panel("AA:BB:CC:DD:EE:02")
        // Without access, switching music on shows the disclosure and stores nothing.
        PanelToggleAction(vm, 25).invoke(true)
        ScreenNodes.await { state(vm).showMusicDisclosure }
        assertNull(store.settings.read(watch, "garmin_music_controls"))

        allowNotificationAccess(true)
        // The view model is asked to re-read access after the secure setting changes.
        vm.refreshPermissions()
        PanelToggleAction(vm, 25).invoke(true)
        assertEquals("true", store.settings.read(watch, "garmin_music_controls"))
        ScreenNodes.await { state(vm).musicControls }
        assertFalse(state(vm).musicAccessMissing)
        assertFalse(state(other).musicControls)

        // Access withdrawn later: the switch stays on and the panel shows the missing-access note.
        allowNotificationAccess(false)
        vm.refreshPermissions()
        ScreenNodes.await { state(vm).musicAccessMissing }
        // Switching off while access is missing stores "false" and clears both the switch and the
        // note.
        PanelToggleAction(vm, 25).invoke(false)
        assertEquals("false", store.settings.read(watch, "garmin_music_controls"))
        ScreenNodes.await { !state(vm).musicControls && !state(vm).musicAccessMissing }
    }

    @Test
    fun calendarSwitchAsksForThePermissionAndTheNoteFollowsIt() {
        val vm = panel(watch)
        // Action 24 drives the calendar switch; with READ_CALENDAR not granted, turning it on
        // yields a permission request and stores nothing.
        PanelToggleAction(vm, 24).invoke(true)
        ScreenNodes.await { state(vm).permissionRequest != null }
        assertEquals(Manifest.permission.READ_CALENDAR, state(vm).permissionRequest.permission)
        assertNull(store.settings.read(watch, "garmin_calendar_sync"))

        // Calendar sync on (as stored earlier) without the permission: the note shows until it is granted.
        store.putSetting(watch, "garmin_calendar_sync", "true")
        ScreenNodes.await { state(vm).calendarSync }
        assertTrue(state(vm).calendarPermissionMissing)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // After the grant, refreshPermissions makes the view model re-check before the note is
        // expected to go.
        vm.refreshPermissions()
        ScreenNodes.await { !state(vm).calendarPermissionMissing }
    }
}
