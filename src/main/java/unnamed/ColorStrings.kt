package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's text form of a color kept as a packed long. */
object ColorStrings {
    @JvmStatic fun format(color: Long): String = Color(color.toULong()).toString()
}
