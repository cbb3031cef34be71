package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp

/** Animation specs in the forms the app's Java code builds them, with its default masks. */
object AnimationFacades {
    /** Animatable(initialValue) for a Float, with the library's default visibility threshold. */
    @JvmStatic
    fun floatAnimatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** Animatable of an Offset (x, y) through Offset.VectorConverter. */
    @JvmStatic
    fun offsetAnimatable(x: Float, y: Float): Animatable<Offset, *> = Animatable(Offset(x, y), Offset.VectorConverter)

    /** Animatable of a packed Color, converted in the color's own color space. */
    @JvmStatic
    fun colorAnimatable(packedColor: Long): Animatable<Color, *> {
        val color = Color(packedColor.toULong())
        return Animatable(color, Color.VectorConverter(color.colorSpace))
    }

    /** A Dp value boxed for code that holds it as an Object (a composition local's default). */
    @JvmStatic
    fun dp(value: Float): Any = Dp(value)

    /** Animatable of a TransformOrigin; it animates as its two pivot fractions. */
    @JvmStatic
    fun originAnimatable(pivotFractionX: Float, pivotFractionY: Float): Animatable<TransformOrigin, AnimationVector2D> =
        Animatable(
            TransformOrigin(pivotFractionX, pivotFractionY),
            TwoWayConverter({ AnimationVector2D(it.pivotFractionX, it.pivotFractionY) }, { TransformOrigin(it.v1, it.v2) }),
        )
}
