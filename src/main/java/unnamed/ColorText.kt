package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's Color.toString for a packed colour (its JVM name is mangled). */
object ColorText {
    @JvmStatic fun describe(packedColor: Long): String = Color(packedColor.toULong()).toString()
}
