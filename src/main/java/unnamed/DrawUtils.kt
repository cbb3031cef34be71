package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/**
 * DrawScope's drawPath/drawRect for Java callers (their JVM names are mangled). [mask] marks the
 * arguments left at their defaults, bit i for the i-th parameter after the scope's own.
 */
object DrawUtils {
    /** drawPath(path, brush, alpha, style); mask bits 4 alpha, 8 style. */
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(
            path, brush,
            alpha = if (mask and 4 != 0) 1f else alpha,
            style = if (mask and 8 != 0 || style == null) Fill else style,
        )
    }

    /** drawRect(brush, topLeft, size, alpha, style); mask bits 2 topLeft, 4 size, 8 alpha, 16 style. */
    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(unpackX(topLeft), unpackY(topLeft))
        scope.drawRect(
            brush,
            topLeft = origin,
            size = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(unpackX(size), unpackY(size)),
            alpha = if (mask and 8 != 0) 1f else alpha,
            style = if (mask and 16 != 0 || style == null) Fill else style,
        )
    }

    /** Places [placeable] at [offset] (an IntOffset) from a Java placement block. */
    @JvmStatic
    fun placeAt(scope: Placeable.PlacementScope, placeable: Placeable, offset: Any?) {
        with(scope) { placeable.place(offset as IntOffset) }
    }

    // Offset and Size pack two floats into a long: the first in the high 32 bits.
    private fun unpackX(packed: Long) = Float.fromBits((packed ushr 32).toInt())
    private fun unpackY(packed: Long) = Float.fromBits(packed.toInt())
}
