/*
 * Drives the scales page and a scale's settings page inside the running app. Health Connect and
 * the key store are replaced for each test, and Bluetooth scanning is allowed with the adapter on.
 * Afterwards the app's own scale listener controller is asked which scale it knows. The first test
 * finds the scale through a queued scan result and saves it from the add sheet. The second saves
 * the scale through the add form's view model and removes it from the settings page. Both find
 * screen elements in the unmerged semantics tree and click them through the helpers at the end.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.EntryPointAccessors
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R

/** The scales page and the scale's settings, opened through their routes in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class ScaleScreensTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp
    /**
     * Read through the Hilt entry point at each use, so it always comes from the app's current
     * graph.
     */
    private val controller get() = EntryPointAccessors.fromApplication(app, ScaleEntryPoint::class.java).scaleListenerController()
    private val scale = XiaomiScaleStandIn(app, "C8:47:8C:01:02:03", ByteArray(16) { (0x10 + it).toByte() })
    /**
     * Two lowercase hex digits per byte, so 0x10 0x11 starts the string as "1011"; this is the
     * text typed into the key field.
     */
    private val hexKey = scale.bindKey.joinToString("") { "%02x".format(it) }

    @Before
    fun setUp() {
        // Set before the app builds its graph, and cleared in tearDown so it does not carry into
        // other tests.
        System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)
        AndroidKeyStoreStandIn.install()
        // The search needs the scan permission and a powered adapter to start.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setState(BluetoothAdapter.STATE_ON)
    }

    @After
    fun tearDown() {
        System.clearProperty(HealthConnectRepository.SETTING)
        AndroidKeyStoreStandIn.uninstall()
    }

    /** Add, search (the scale's advertisement answers it), the bind key typed, save: the scale is stored and shown. */
    @Test
    fun theScalesPageAddsTheScaleItFinds() {
        val activity = ScreenNodes.openRoute(ScalesRoute).get()
        val add = app.getString(R.string.settings_scales_add)
        ScreenNodes.clickText(activity, add)
        ScreenNodes.idle()
        assertTrue(ScreenNodes.texts(activity).contains(app.getString(R.string.settings_scales_find_body)))
        // The scale advertises (stepped on) as the sheet's search button, the last "Add scale", starts the search.
        val data = scale.serviceData(XiaomiScaleStandIn.WeighIn(1, 72.5, null, null, Instant.now()))
        // An advertisement made of a flags entry and a service-data entry. The length byte,
        // data.size + 3, counts the type byte, the two bytes after it and the frame.
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 1, 6, (data.size + 3).toByte(), 0x16, 0x95.toByte(), 0xFE.toByte()) + data)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        // Queued before the search starts, so the scanner reports it as soon as the sheet
        // searches.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(adapter.getRemoteDevice(scale.address), record, -60, SystemClock.elapsedRealtimeNanos()))
        click(ScreenNodes.nodes(activity).last { texts(it).contains(add) })
        ScreenNodes.idle()
        // The key field is the editable node that shows the key label on itself or on a child.
        val keyField = ScreenNodes.nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.EditableText) != null && shows(n, app.getString(R.string.settings_scales_key_label))
        }
        keyField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(hexKey))
        ScreenNodes.idle()
        ScreenNodes.clickText(activity, app.getString(android.R.string.ok))
        ScreenNodes.idle()
        // Compared in upper case, since the stored address may differ in case from scale.address.
        assertEquals(scale.address, controller.findSupportedDevice()?.address?.uppercase())
        // On failure the message lists every text shown.
        assertTrue(ScreenNodes.texts(activity).toString(), ScreenNodes.texts(activity).contains(scale.address))
    }

    /** Remove, confirmed in its dialog: the scale is forgotten and the page is left. */
    @Test
    fun theScaleSettingsPageRemovesTheScale() {
        val activity = ScreenNodes.openRoute(Home).get()
        val graph = app.provide() as AppComponent
        // The add form's view model, built from the app's graph with an empty saved state.
        val form = ViewModelComponent(graph, SavedStateHandle()).hiltViewModelMap[AddScalesViewModel::class.java]!!.get() as AddScalesViewModel
        // Sets the target (named Bathroom, with the scale's address) and the hex key, then saves
        // through SaveScaleTask without using the page's search.
        form.state.value = FormState.copy(form.state.value, null, false, false, null, false, false, ScanTarget("Bathroom", scale.address), "", hexKey, false, false, 0x63F)
        SaveScaleTask.run(form)
        val device = controller.findSupportedDevice()!!
        // Opens the settings page for the saved device's id, the way an intent route does.
        activity.intentRoute.value = ScaleSettingsRoute(device.id)
        ScreenNodes.idle()
        val remove = app.getString(R.string.settings_scales_remove)
        assertTrue(ScreenNodes.texts(activity).toString(), ScreenNodes.texts(activity).contains(app.getString(R.string.settings_scales_rename)))
        ScreenNodes.clickText(activity, remove)
        ScreenNodes.idle()
        // The confirm button sits in the dialog's own window, which is not under the activity's
        // view, so the dialog's decor view is searched instead.
        click(nodes(ShadowDialog.getLatestDialog().window!!.decorView).first { texts(it).contains(remove) })
        ScreenNodes.idle()
        assertNull(controller.findSupportedDevice())
        // The rename entry is gone, which shows the settings page was left.
        assertFalse(ScreenNodes.texts(activity).contains(app.getString(R.string.settings_scales_rename)))
    }

    /**
     * Returns only the node's own texts, without those of its children.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun shows(node: SemanticsNode, text: String): Boolean = texts(node).contains(text) || node.children.any { shows(it, text) }

    /** Clicks [node] or its nearest clickable parent. */
    private fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        // Climbs to the first ancestor that has a click action. If none has one, n becomes null
        // and the !! throws.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        ScreenNodes.click(n!!)
    }

    /**
     * Walks the view tree under view and collects every node of each Compose root, unmerged, so a
     * text and its clickable parent are separate nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun find(v: View) {
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        find(view)
        return out
    }
}
