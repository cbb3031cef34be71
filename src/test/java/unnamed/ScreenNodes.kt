package unnamed

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import tech.obdelix.openwatch.MainActivity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState

/** Reads a shown Compose screen through its semantics tree and acts on it (no ui-test in ~/.m2). */
object ScreenNodes {
    /**
     * Starts the app as the launcher does and opens [route] the way an intent's route is opened
     * (MainActivity.intentRoute, followed by the scaffold's effect): the route's body from the
     * app's own graph, with its view model from the app's Hilt factory.
     */
    fun openRoute(route: Any): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        FreshStartup.reset()
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        idle()
        controller.get().intentRoute.value = route
        idle()
        return controller
    }

    fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done], failing after 5 s of wall-clock time. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /** Waits (up to 10 s of wall-clock time) for [condition], set by a job on another thread. */
    fun until(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /** The semantics nodes of the Compose roots under [root] (an activity's or a dialog's window). */
    fun nodes(root: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(root)
        return out
    }

    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun toggles(activity: Activity): List<SemanticsNode> =
        nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    fun isOn(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On

    fun nodeWithText(activity: Activity, text: String): SemanticsNode =
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Clicks the node whose text is [text] or, if that node has no click, its nearest clickable parent. */
    fun clickText(activity: Activity, text: String) {
        var node: SemanticsNode? = nodeWithText(activity, text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        click(node!!)
    }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
