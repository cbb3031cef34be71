package unnamed

import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle

// The edge-to-edge pieces MainActivity's content effect (WatchSuspendTask kind 17) calls: a system
// bar style that follows a dark-mode check, and EdgeToEdge.enable with both bars' styles.

/** SystemBarStyle.auto: [lightScrim] in light mode, [darkScrim] in dark mode as [detectDarkMode] says. */
fun hr3(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)

/** EdgeToEdge.enable with the status and navigation bars' styles. */
object fl0 {
    @JvmStatic
    fun a(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) {
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }
}

/**
 * A dark-mode check for a system bar style that answers with a flag fixed when it was built. Kind 3
 * (MainActivity's content) answers [flag], the night mode of the activity's configuration.
 */
class FlagLambda(@JvmField val kind: Int, @JvmField val flag: Boolean) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = when (kind) {
        3 -> flag
        else -> throw IllegalArgumentException("FlagLambda kind $kind")
    }
}
