package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** A Compose density under the name the decompiled code uses. */
interface RenderContext : Density {
    /** Density.roundToPx for a dp value given as a plain float. */
    fun roundToPx(dp: Float): Int = Dp(dp).roundToPx()
}
