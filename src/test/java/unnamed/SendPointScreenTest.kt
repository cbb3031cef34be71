/*
 * Starts MainActivity with shared text and works its send-point screen through semantics nodes,
 * against a Garmin watch installed before the app's repository gets its devices. setUp runs the
 * app's start-up, waits for its start-up threads, then stores two Garmin watches and a scale. That
 * way the screen has a choice to list and must leave the scale out. The second test types an
 * invalid and then a valid coordinate pair and sends. It waits for the sent message while idling
 * the main looper, then decodes the single file the watch received.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.obdelix.openwatch.MainActivity
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Send a point: shared text started at MainActivity opens the WatchSendPoint route; the screen (its view model from the app's Hilt graph) refuses coordinates out of range
 * and puts a valid point on the chosen watch (the Garmin stand-in) through the coordinator's send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class SendPointScreenTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    private val component get() = app.provide() as AppComponent
    private val watch = GarminWatchStandIn("C0:FF:EE:00:00:02")

    @Before
    fun setUp() {
        // Runs the app's start-up initializers, which start work on threads named app-startup.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        watch.install(app)
        // Waits up to 10 s for each such thread, so the start-up work is done before any device is
        // added.
        Thread.getAllStackTraces().keys.filter { it.name == "app-startup" }.forEach { it.join(10_000) }
        val devices = component.bleDeviceRepositoryProvider.get() as BleDeviceRepository
        // Two Garmin watches (the screen offers a choice) and a scale, which is no place to send to.
        Executors.newSingleThreadExecutor().submit {
            BleDeviceRepository.addDevice(devices, "Scale", "C0:FF:EE:00:00:09", null, Collections.emptySet<Any>(), DeviceKind.SCALE, DeviceVariant.XIAOMI)
            BleDeviceRepository.addDevice(devices, "Other watch", "C0:FF:EE:00:00:03", null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, DeviceVariant.GARMIN)
            BleDeviceRepository.addDevice(devices, "Trail watch", watch.address, null, Collections.emptySet<Any>(), DeviceKind.DEFAULT, DeviceVariant.GARMIN)
        }.get()
    }

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Finds the editable node whose label is on itself or on a child. If none matches, it fails
     * with every shown text.
     */
    private fun field(activity: Activity, label: Int): SemanticsNode = ScreenNodes.nodes(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.EditableText) != null && shows(node, activity.getString(label))
    } ?: throw AssertionError("no field ${activity.getString(label)} in ${ScreenNodes.texts(activity)}")

    /** Whether [node] or a node inside it shows [text] (a field's label is a child of the field). */
    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { shows(it, text) }

    private fun text(node: SemanticsNode) = node.config[SemanticsProperties.EditableText].text

    /**
     * Replaces the field's whole text, then idles so the screen recomposes with it.
     */
    private fun type(activity: Activity, label: Int, value: String) {
        field(activity, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The send button is the clickable node that shows the send label.
     */
    private fun sendButton(activity: Activity) = ScreenNodes.nodes(activity).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && shows(node, activity.getString(R.string.settings_watch_point_send))
    }

    @Test
    fun sharedTextOpensTheScreenWithTheWatchesToChooseFrom() {
        // The shared text holds a name line and a coordinate line.
        val activity = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Summit hut\n46.5582, 7.8356"))
        val texts = ScreenNodes.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Other watch", "Trail watch")))
        assertFalse(texts.contains("Scale"))
        // The route was consumed: the activity holds no pending route.
        assertEquals(null, (activity as MainActivity).intentRoute.value)
    }

    @Test
    fun aCoordinateOutOfRangeIsRefusedAndAValidPointReachesTheChosenWatch() {
        val activity = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Trailhead\n46.5582, 7.8356"))
        // Picks the watch by clicking its name or the name's nearest clickable parent.
        ScreenNodes.clickText(activity, "Trail watch")
        shadowOf(Looper.getMainLooper()).idle()

        // Latitude 96.5 is beyond 90, so the screen shows the invalid message and disables send.
        type(activity, R.string.settings_watch_point_coordinates_label, "96.5, 7.8")
        assertTrue(ScreenNodes.texts(activity).contains(activity.getString(R.string.settings_watch_point_coordinates_invalid)))
        assertTrue(sendButton(activity).config.contains(SemanticsProperties.Disabled))

        type(activity, R.string.settings_watch_point_coordinates_label, "46.5, 7.75")
        type(activity, R.string.settings_watch_point_name_label, "Trailhead")
        ScreenNodes.click(sendButton(activity))
        // The send finishes off the main thread. The loop idles the main looper between checks so
        // the result can reach the screen, and gives up after 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (!ScreenNodes.texts(activity).contains(activity.getString(R.string.settings_watch_alarms_sent))) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("not sent: ${ScreenNodes.texts(activity)}")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        watch.settle()
        // The point file on the watch (read with the app's FIT decoder): the form's name and position.
        val file = watch.uploaded.single()
        assertEquals(PermissionPage.LOCATION.code.toInt(), file.typeCode)
        // Decodes from offset 14, just past the header, to two bytes before the end, just before
        // the CRC, and keeps the one record with global number 29.
        val point = FitRecordDecoder(24.toByte()).decodeRecords(14, file.bytes.size - 2, file.bytes)!!.single { it.globalNumber == 29 }
        assertEquals("Trailhead", point.strings[0])
        // Degrees times 2^31 / 180, rounded, so 46.5 gives 554766609.
        assertEquals(Math.round(46.5 * 1.1930464711111112E07), point.values[1])
        assertEquals(Math.round(7.75 * 1.1930464711111112E07), point.values[2])
    }
}
