package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/** A two-axis bias alignment (Box content): the library's BiasAlignment, which the box joins pass on. */
open class AlignmentPoint private constructor(@JvmField val alignment: BiasAlignment) : Alignment by alignment {
    constructor(horizontalBias: Float, verticalBias: Float) : this(BiasAlignment(horizontalBias, verticalBias))

    override fun equals(other: Any?) = other is AlignmentPoint && other.alignment == alignment

    override fun hashCode() = alignment.hashCode()

    companion object {
        /** The library alignment for a box: a point's own BiasAlignment, else the object itself. */
        @JvmStatic fun asAlignment(alignment: Any?): Alignment =
            if (alignment is AlignmentPoint) alignment.alignment else alignment as Alignment
    }
}
