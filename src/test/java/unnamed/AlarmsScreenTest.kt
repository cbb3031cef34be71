package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import tech.obdelix.openwatch.OpenWatchApp
import tech.obdelix.openwatch.R

/**
 * The watch alarms page (route WatchAlarms, AlarmScreens from ScreenHelpers): an alarm added
 * through its dialog is listed switched on, its switch turns it off, and the dialog's delete
 * removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OpenWatchApp::class)
class AlarmsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as OpenWatchApp

    @Before
    fun standIn() {
        System.setProperty(HealthConnectRepository.SETTING, HealthConnectStandIn.Source::class.java.name)
    }

    @After
    fun clear() {
        System.clearProperty(HealthConnectRepository.SETTING)
    }

    /** The open dialog's nodes (a Compose dialog has its own window). */
    private fun dialogNodes(): List<SemanticsNode> =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { ScreenNodes.nodes(it) }.orEmpty()

    private fun dialogTexts() = dialogNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun anAlarmIsAddedSwitchedOffAndDeletedThroughThePage() {
        val activity = ScreenNodes.openRoute(WatchAlarms("AA:BB:CC:DD:EE:01")).get()
        assertTrue(ScreenNodes.toggles(activity).isEmpty())
        // The add action (the empty page's one clickable besides the top bar's back arrow) opens the
        // dialog for a new 07:00 alarm; its OK saves it.
        fun SemanticsNode.isBack(): Boolean =
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(app.getString(R.string.action_back)) ||
                children.any { it.isBack() }
        val add = ScreenNodes.nodes(activity).single { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.isBack() }
        ScreenNodes.click(add)
        ScreenNodes.await { app.getString(R.string.settings_watch_alarms_time) in dialogTexts() }
        val ok = app.getString(android.R.string.ok)
        var node: SemanticsNode? = dialogNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == ok } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        ScreenNodes.click(node!!)
        ScreenNodes.await { ScreenNodes.toggles(activity).size == 1 }
        assertTrue(ScreenNodes.isOn(ScreenNodes.toggles(activity)[0]))
        ScreenNodes.click(ScreenNodes.toggles(activity)[0])
        ScreenNodes.await { !ScreenNodes.isOn(ScreenNodes.toggles(activity)[0]) }
        assertEquals(1, ScreenNodes.toggles(activity).size)

        // Opening the stored alarm offers delete (the dialog's one action without text): the row goes.
        ScreenNodes.clickText(activity, AlarmLayout.format(LocalTime2(7, 0, emptySet<Any>(), true, null, true, null), Locale.getDefault()))
        fun SemanticsNode.hasText(): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() || children.any { it.hasText() }
        ScreenNodes.await { dialogNodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.hasText() } }
        ScreenNodes.click(dialogNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.hasText() })
        ScreenNodes.await { ScreenNodes.toggles(activity).isEmpty() }
    }
}
