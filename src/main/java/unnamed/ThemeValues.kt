package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/**
 * The theme the screens read through [ThemeHolder.LOCAL_THEME]: MaterialTheme's colours, as
 * packed colour longs a Java caller can pass on, and its typography.
 */
class ThemeValues(scheme: ColorScheme, @JvmField val typography: Typography) {
    /** As the default theme builds it: the shapes and the extras are not part of what the screens read. */
    constructor(scheme: ColorScheme, typography: TypographySet, shapes: Any?, extras: Any?) : this(scheme, typography.typography)

    @JvmField val colors = PackedColors(scheme)
}

/** The colour roles the screens use, packed (`Color.value`). */
class PackedColors(scheme: ColorScheme) {
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val secondary = scheme.secondary.value.toLong()
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
    @JvmField val error = scheme.error.value.toLong()
}
