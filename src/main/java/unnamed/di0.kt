package unnamed

import androidx.compose.ui.unit.Dp

/** Compose's Dp functions under the names the border stroke calls (their JVM names are mangled). */
object di0 {
    /** Whether two Dp values are equal. */
    @JvmStatic
    fun b(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /** A Dp value as Compose prints it (e.g. "1.0.dp"). */
    @JvmStatic
    fun c(value: Float): String = Dp(value).toString()
}
