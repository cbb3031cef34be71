package unnamed

import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The local the screens read their [ThemeValues] from. The app theme (`SurfaceHost.show`) provides
 * MaterialTheme's values; outside it the Material defaults stand.
 */
object ThemeHolder {
    @JvmField
    val LOCAL_THEME: ProvidableCompositionLocal<ThemeValues> = compositionLocalOf {
        ThemeValues(lightColorScheme(), Typography())
    }
}
