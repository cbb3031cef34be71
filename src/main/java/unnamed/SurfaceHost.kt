@file:JvmName("SurfaceHost")

package unnamed

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/**
 * The app theme: Material 3, dark when [darkTheme] says so (the system setting when null), with
 * the wallpaper's dynamic colours on Android 12 and later when [dynamicColor] is set. The screens
 * read its values through [ThemeHolder.LOCAL_THEME].
 */
@Composable
fun show(darkTheme: Boolean? = null, dynamicColor: Boolean = true, content: @Composable () -> Unit) {
    val dark = darkTheme ?: isSystemInDarkTheme()
    val context = LocalContext.current
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(
            ThemeHolder.LOCAL_THEME provides ThemeValues(MaterialTheme.colorScheme, MaterialTheme.typography),
            content = content,
        )
    }
}
