package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's Arrangement.HorizontalOrVertical under the name the decompiled arrangements use: they
 * place children in [arrange] with a RenderContext, report their spacing (in dp) from
 * [getScrollOffset], and Compose's Row and Column call them through the real interface. A
 * vertical arrangement places top to bottom, as a left-to-right row.
 */
interface HorizontalArrangement : Arrangement.HorizontalOrVertical {
    fun arrange(renderContext: RenderContext, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)

    /** The gap between children, in dp. */
    fun getScrollOffset(): Float

    override val spacing: Dp
        get() = Dp(getScrollOffset())

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        arrange(this.asRenderContext(), totalSize, sizes, layoutDirection, outPositions)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        arrange(this.asRenderContext(), totalSize, sizes, LayoutDirection.Ltr, outPositions)
}

/** A Compose density seen as the app's RenderContext (the same density where it already is one). */
private fun Density.asRenderContext(): RenderContext = this as? RenderContext ?: DensityContext(this)

private class DensityContext(density: Density) : RenderContext, Density by density
