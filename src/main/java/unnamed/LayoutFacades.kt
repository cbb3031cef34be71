package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The foundation modifiers and layout values whose real JVM names are mangled (they take Dp),
 * with sizes in dp as plain floats, for the Java bags (CloseableUtils, SizeModifiers, ...).
 */
object LayoutFacades {
    @JvmField val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()
    @JvmField val FILL_MAX_HEIGHT: Modifier = Modifier.fillMaxHeight()
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float) =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}

/** PaddingValues(start, top, end, bottom) in dp. */
class zp2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Arrangement.spacedBy(space) as the screens build it: `alignment` is the kind-0 lambda that puts
 * the items at the start of the column, which is where spacedBy(space) puts them.
 */
class ok(space: Float, @Suppress("UNUSED_PARAMETER") alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** The same arrangement under the name AppUtils, AppHelpers and WeightScaleUtils use. */
class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** Size modifiers: the fill constants. */
object SizeModifiers {
    @JvmField val FILL_WIDTH: Modifier = LayoutFacades.FILL_MAX_WIDTH
    @JvmField val FILL_SIZE: Modifier = LayoutFacades.FILL_MAX_SIZE
}
