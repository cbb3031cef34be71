package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme

/**
 * The theme's colour scheme as the default theme builds it: every colour (packed, 0 when left
 * out) followed by the two masks of colours left at their defaults. The default theme leaves all
 * of them out, which is material3's light scheme; a given colour has no role order known in this
 * material3, so it is refused rather than put on a wrong role.
 */
object ColorPalette {
    @JvmStatic
    fun withDefaults(vararg colorsThenMasks: Long): ColorScheme {
        val colors = colorsThenMasks.size - 2
        require(colors >= 0) { "colours and their two default masks expected" }
        val mask = (colorsThenMasks[colors + 1] shl 32) or (colorsThenMasks[colors] and 0xffffffffL)
        for (i in 0 until colors) {
            require(mask and (1L shl i) != 0L) { "colour $i is given; only the default scheme is built here" }
        }
        return lightColorScheme()
    }
}

/**
 * The theme's typography as the default theme builds it: the styles (null when left out) and the
 * mask of styles left at their defaults; all left out is material3's Typography().
 */
class TypographySet(vararg stylesThenMask: Any?) {
    @JvmField val typography: Typography

    init {
        val styles = stylesThenMask.size - 1
        val mask = stylesThenMask[styles] as Int
        for (i in 0 until styles) {
            require(mask and (1 shl i) != 0 || stylesThenMask[i] == null) { "style $i is given; only the default typography is built here" }
        }
        typography = Typography()
    }
}
