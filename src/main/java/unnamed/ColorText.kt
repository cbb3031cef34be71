package unnamed

/** Compose's Color.toString for a packed colour, under the name OverscrollConfiguration calls (ColorStrings holds the facade). */
object ColorText {
    @JvmStatic fun describe(packedColor: Long): String = ColorStrings.format(packedColor)
}
