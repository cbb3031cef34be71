package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** DrawScope.drawRect(brush, topLeft, size, alpha, style) for Java callers (packed Offset and Size). */
object BrushRenderer {
    /** Mask bit 3: alpha at its default (1); bits 5 and 6 (colour filter, blend mode) are always the defaults here. */
    @JvmStatic
    fun drawBrush(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, mask: Int) {
        scope.drawRect(
            brush,
            Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
            Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            if (mask and 8 != 0) 1f else alpha,
            style,
        )
    }
}
