package unnamed

import androidx.compose.ui.unit.Density

/** A Compose density under the name the decompiled code uses. */
interface RenderContext : Density
