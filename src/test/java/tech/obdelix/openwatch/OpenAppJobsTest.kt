package tech.obdelix.openwatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import java.time.Duration
import java.util.concurrent.Executors
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppComponent
import unnamed.FreshStartup
import unnamed.BleDeviceRepository
import unnamed.BodyProfilePrefs
import unnamed.DeviceVariant
import unnamed.HealthConnectRepository
import unnamed.HealthConnectStandIn
import unnamed.NoRoute
import unnamed.ScreenNodes
import unnamed.WatchSendPoint

/** Opening the app: the start page, the Health Connect onboarding and rationale pages, intents, navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class OpenAppJobsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    /**
     * A getter, so each read asks the component's provider again; tests write the onboarding flag
     * through it and read the sync flag back.
     */
    private val prefs get() = (app.provide() as AppComponent).bodyProfilePrefsProvider.get() as BodyProfilePrefs
    /**
     * Home counts as shown when its scale section title is among the screen texts.
     */
    private val home get() = app.getString(R.string.home_section_scale)

    @Before
    fun setUp() {
        // The reset comes before the provider runs, so the startup it starts sees the reset state.
        FreshStartup.reset()
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // Startup work runs on a thread named app-startup; joining it, for up to ten seconds, lets
        // the test see that work finished. If no such thread is alive, the filter is empty and
        // nothing waits.
        Thread.getAllStackTraces().keys.filter { it.name == "app-startup" }.forEach { it.join(10_000) }
    }

    @After
    fun tearDown() {
        System.clearProperty(HealthConnectRepository.SETTING)
        // Compose's frame dispatch is one per process: a frame left pending would hold back the next test's recompositions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun healthConnect() = System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)

    /**
     * Defaults to the manifest's launcher intent; setup() takes the activity through create,
     * start, resume and visible, and ScreenNodes.idle then lets composition settle before the
     * caller reads texts.
     */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { ScreenNodes.idle() }

    /** The onboarding page: the setup page with its continue button (an arrow, no text) and no home sections. */
    private fun showsOnboarding(activity: Activity): Boolean {
        val texts = ScreenNodes.texts(activity)
        return app.getString(R.string.hc_setup_sync_title) in texts && home !in texts && continueButton(activity) != null
    }

    /**
     * Takes the first node with a click action but no toggle state and no text, either on itself
     * or on a direct child. For example, the sync switch has OnClick and ToggleableState, so it is
     * skipped, and a labelled button is skipped for its text.
     */
    private fun continueButton(activity: Activity) = ScreenNodes.nodes(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.ToggleableState) == null &&
            node.config.getOrNull(SemanticsProperties.Text) == null && node.children.none { it.config.getOrNull(SemanticsProperties.Text) != null }
    }

    @Test
    fun homeOpensOnlyOnceOnboardingIsDoneAndHealthConnectIsAvailable() {
        healthConnect()
        // Onboarding is not yet done, so the launcher intent shows onboarding even with Health
        // Connect available; the texts on screen are the failure message.
        val first = launch().get()
        assertTrue(ScreenNodes.texts(first).toString(), showsOnboarding(first))
        // Only the stored flag changes; a new activity must be launched to show home.
        prefs.setOnboardingDone(true)
        val texts = ScreenNodes.texts(launch().get())
        assertTrue(texts.toString(), home in texts)
        // Done, but the platform's Health Connect (absent here) is not AVAILABLE: back to onboarding.
        System.clearProperty(HealthConnectRepository.SETTING)
        assertTrue(showsOnboarding(launch().get()))
    }

    @Test
    fun theOnboardingPageShowsHealthConnectAndItsSwitchAndContinuesToTheApp() {
        healthConnect()
        // Health Connect's onboarding intent reaches the page the manifest names.
        val onboarding = Intent("android.health.connect.action.SHOW_ONBOARDING").setPackage(app.packageName)
        // resolveActivity with flags 0 returns the manifest entry matching this action in the
        // app's package; if nothing resolves, the !! fails the test.
        assertEquals(HealthConnectOnboardingActivity::class.java.name, app.packageManager.resolveActivity(onboarding, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(HealthConnectOnboardingActivity::class.java, onboarding).setup().get()
        ScreenNodes.idle()
        // Available, every permission granted (the stand-in's default): "granted / declared".
        val counts = ScreenNodes.texts(activity).single { Regex("\\d+ / \\d+").matches(it) }.split(" / ")
        assertEquals(counts[1], counts[0])
        // One click on the only toggle must turn off both the stored sync flag and the switch's
        // own state.
        ScreenNodes.click(ScreenNodes.toggles(activity).single())
        ScreenNodes.idle()
        assertFalse(prefs.isHealthConnectSyncEnabled())
        assertFalse(ScreenNodes.isOn(ScreenNodes.toggles(activity).single()))

        // Continue starts MainActivity, finishes this activity and stores onboarding_done in
        // openwatch_prefs; launching the started intent must then show home.
        ScreenNodes.click(continueButton(activity)!!)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(app.getSharedPreferences("openwatch_prefs", Context.MODE_PRIVATE).getBoolean("onboarding_done", false))
        assertTrue(home in ScreenNodes.texts(launch(next).get()))
    }

    @Test
    fun intentsBecomeTheRouteOnceAndAnyOtherIntentClearsIt() {
        healthConnect()
        prefs.setOnboardingDone(true)
        val point = app.getString(R.string.settings_watch_point_no_watch)
        // OpenLink's consent request: NoRoute, no page is pushed and home stays.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent("tech.obdelix.openwatch.action.OPENLINK_CONSENT")).create()
        // After create() only, the consent action's route is NoRoute; once the activity is resumed
        // and idle, the route reads null, so it is taken only once.
        assertSame(NoRoute, controller.get().intentRoute.value)
        controller.start().resume().visible()
        ScreenNodes.idle()
        assertTrue(home in ScreenNodes.texts(controller.get()))
        assertNull(controller.get().intentRoute.value)

        // Shared text while the app is open is handled again: the send-point page (no watch yet), and getIntent follows.
        val link = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Summit hut")
        controller.newIntent(link)
        ScreenNodes.idle()
        // assertSame checks object identity, so the activity's intent must be the exact Intent
        // passed to newIntent.
        assertSame(link, controller.get().intent)
        assertTrue(point in ScreenNodes.texts(controller.get()))

        // Opened by the shared text, back home, then recreated (a rotation): it is not opened again.
        val linked = launch(link)
        assertTrue(point in ScreenNodes.texts(linked.get()))
        linked.get().onBackPressedDispatcher.onBackPressed()
        // Two seconds of main looper time let the back navigation finish before home is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(home in ScreenNodes.texts(linked.get()))
        linked.recreate()
        ScreenNodes.idle()
        assertTrue(home in ScreenNodes.texts(linked.get()))

        // A pending route is cleared by the next intent, here an image shared with coordinates as text.
        val pending = Robolectric.buildActivity(MainActivity::class.java, link).create()
        assertTrue(pending.get().intentRoute.value is WatchSendPoint)
        // The shared item is image/png, so its coordinate text opens no page; the pending
        // WatchSendPoint must still be dropped.
        pending.newIntent(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_TEXT, "46.5582, 7.8356"))
        assertNull(pending.get().intentRoute.value)
    }

    @Test
    fun healthConnectsRationaleIntentShowsTheDataTheAppAsksFor() {
        val rationale = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE").setPackage(app.packageName)
        assertEquals(PermissionsRationaleActivity::class.java.name, app.packageManager.resolveActivity(rationale, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(PermissionsRationaleActivity::class.java, rationale).setup().get()
        ScreenNodes.idle()
        assertTrue(ScreenNodes.texts(activity).containsAll(listOf(app.getString(R.string.health_data_title), "WRITE_EXERCISE", "WRITE_STEPS")))
        // The watch group's last entry, weight, carries its note; the Wear OS group follows.
        val list = ScreenNodes.nodes(activity).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // Scrolls to item index 18 so later rows get composed; a lazy list keeps rows outside its
        // viewport out of the semantics tree.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(18)
        ScreenNodes.idle()
        val texts = ScreenNodes.texts(activity)
        // The three texts starting at WRITE_WEIGHT must be the weight entry, its note, then
        // WRITE_HEART_RATE. If WRITE_WEIGHT is missing, indexOf gives -1 and subList throws.
        assertEquals(listOf("WRITE_WEIGHT", app.getString(R.string.health_data_note_garmin_weight), "WRITE_HEART_RATE"),
            texts.subList(texts.indexOf("WRITE_WEIGHT"), texts.indexOf("WRITE_WEIGHT") + 3))
    }

    @Test
    fun homeReachesEachPageAndBackComesHome() {
        healthConnect()
        prefs.setOnboardingDone(true)
        val devices = (app.provide() as AppComponent).bleDeviceRepository()
        // get() blocks until both adds have run on the other thread, so both watches are stored
        // before home launches.
        Executors.newSingleThreadExecutor().submit {
            BleDeviceRepository.addDevice(devices, "Fenix", "AA:BB:CC:DD:EE:01", "fenix", emptySet<String>(), null, DeviceVariant.GARMIN)
            BleDeviceRepository.addDevice(devices, "Forerunner", "AA:BB:CC:DD:EE:02", "forerunner", emptySet<String>(), null, DeviceVariant.GARMIN)
        }.get()
        val activity = launch().get()
        // Each page home opens (by its own text), and back again. OnboardingDestination is only a start page;
        // no built page navigates to WatchSettingsRoute.
        fun visit(click: String, shows: String, back: String = home, then: () -> Unit = {}) {
            ScreenNodes.clickText(activity, click)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(click + ScreenNodes.texts(activity), shows in ScreenNodes.texts(activity) && back !in ScreenNodes.texts(activity))
            then()
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(click, back in ScreenNodes.texts(activity))
        }
        val settings = app.getString(R.string.connected_apps_settings_body)
        // The connected-apps visit runs inside the settings visit, so its back target is the
        // settings body, not home.
        visit(app.getString(R.string.home_settings), settings) {
            visit(app.getString(R.string.connected_apps_title), app.getString(R.string.connected_apps_empty), settings)
        }
        visit(app.getString(R.string.settings_watches_add), "Fenix")
        // Clicking a watch's name on home opens that watch's page, which shows the empty data
        // text.
        visit("Forerunner", app.getString(R.string.settings_watch_data_empty))
        visit(app.getString(R.string.settings_watch_point_send), app.getString(R.string.settings_watch_point_coordinates_label))
    }
}
