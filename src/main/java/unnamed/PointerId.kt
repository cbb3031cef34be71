package unnamed

/** A pointer id (packed long) that prints as Compose's own PointerId. */
class PointerId(@JvmField val value: Long) {
    override fun toString(): String = androidx.compose.ui.input.pointer.PointerId(value).toString()
}
