package unnamed

/** Kotlin's UByte boxing for Java callers: the byte as a boxed kotlin.UByte. */
object UBytes {
    @JvmStatic
    fun box(value: Byte): Any = value.toUByte()
}
