package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3's indeterminate CircularProgressIndicator in the form the screens call it: modifier,
 * colour, stroke width, track colour and a fifth value the served material3 has no parameter for,
 * then the composer, the changed word and the default mask (a set bit takes the default).
 */
object ProgressIndicator {
    @JvmStatic
    fun render(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, @Suppress("UNUSED_PARAMETER") extra: Float,
        composer: Composer, changed: Int, default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        invokeComposable({
            CircularProgressIndicator(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                color = if (given(1)) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
                strokeWidth = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
                trackColor = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            )
        }, composer)
    }
}
