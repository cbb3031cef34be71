package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/**
 * The theme the screens read through [ThemeHolder.LOCAL_THEME]: MaterialTheme's colours, as
 * packed colour longs a Java caller can pass on, and its typography.
 */
class ThemeValues(scheme: ColorScheme, @JvmField val typography: Typography) {
    @JvmField val colors = ThemeColors(scheme)
}

/** The colour roles the screens use, packed (`Color.value`). */
class ThemeColors(scheme: ColorScheme) {
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val secondary = scheme.secondary.value.toLong()
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
    @JvmField val error = scheme.error.value.toLong()
}
