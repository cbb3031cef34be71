@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset

/** Compose's Offset equality and toString on packed offsets (their JVM names are mangled). */
object wi2 {
    @JvmStatic fun b(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

    @JvmStatic fun g(packedOffset: Long): String = Offset(packedOffset).toString()
}
