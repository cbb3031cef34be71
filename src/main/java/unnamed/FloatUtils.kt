package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Dp comparisons and text for the modifier elements and padding values, which keep their Dp
 * sizes as plain floats (Compose's mangled Dp members, reached through Kotlin).
 */
object FloatUtils {
    @JvmStatic fun floatEquals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun floatsEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun equal(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun dpEquals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun dpToString(value: Float): String = Dp(value).toString()
}
