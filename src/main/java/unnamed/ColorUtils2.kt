package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Color comparisons for the holders that keep Compose colors as packed longs (Compose's mangled
 * Color equality, reached through Kotlin).
 */
object ColorUtils2 {
    @JvmStatic fun equal(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun sameValue(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun sameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    /** The ARGB int of a packed Compose color. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
    /** VectorIcon's name for the same comparison (its tint color). */
    @JvmStatic fun equalLongs(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
}
