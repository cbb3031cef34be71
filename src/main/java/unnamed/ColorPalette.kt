package unnamed

import androidx.compose.material3.Typography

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
