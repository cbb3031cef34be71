package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Density.roundToPx for Java callers (its JVM name is mangled). */
object DensityPx {
    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}
