package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Reads of a Compose colour kept as a packed long (Compose's mangled Color members, reached
 * through Kotlin).
 */
object ColorValues {
    /** The colour's alpha, 0 to 1. */
    @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha

    /** The colour as Compose prints it. */
    @JvmStatic fun describe(color: Long): String = Color(color.toULong()).toString()
}
