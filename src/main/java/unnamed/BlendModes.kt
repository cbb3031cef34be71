package unnamed

import androidx.compose.ui.graphics.BlendMode

/** Names of Compose blend modes given as packed ints. */
object BlendModes {
    @JvmStatic @JvmName("describe")
    fun describe(mode: BlendMode): String = mode.toString()
}
