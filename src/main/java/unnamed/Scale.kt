package unnamed

/** A fixed density and font scale (1, 1 is the identity). */
class Scale(override val density: Float, override val fontScale: Float) : RenderContext
