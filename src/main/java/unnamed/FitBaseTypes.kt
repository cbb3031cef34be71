package unnamed

/**
 * FIT base types: byte size of one value, the invalid ("no value") pattern, and number decoding.
 * The low five bits of a base type byte index the type: 0 enum, 1 sint8, 2 uint8, 3 sint16,
 * 4 uint16, 5 sint32, 6 uint32, 7 string, 8 float32, 9 float64, 10 uint8z, 11 uint16z, 12 uint32z,
 * 13 byte, 14 sint64, 15 uint64, 16 uint64z.
 */
object FitBaseTypes {
    /** Bytes of one value of the type; 1 for strings and bytes, 0 for unknown types. */
    @JvmStatic
    fun sizeOf(baseType: Int): Int = when (baseType and 31) {
        0, 1, 2, 7, 10, 13 -> 1
        3, 4, 11 -> 2
        5, 6, 8, 12 -> 4
        9, 14, 15, 16 -> 8
        else -> 0
    }

    /**
     * Decodes the first value of the field bytes, or null when the bytes are too short, the type
     * holds no number (string, byte, unknown) or the value is the type's invalid pattern.
     */
    @JvmStatic
    fun decodeNumber(bytes: ByteArray, baseType: Int, littleEndian: Boolean): Number? {
        val index = baseType and 31
        val size = sizeOf(baseType)
        if (size == 0 || index == 7 || index == 13 || bytes.size < size) return null
        var raw = 0L
        for (i in 0 until size) {
            val b = bytes[if (littleEndian) i else size - 1 - i].toLong() and 0xFF
            raw = raw or (b shl (8 * i))
        }
        val bits = size * 8
        val allOnes = if (bits == 64) -1L else (1L shl bits) - 1
        val signedMax = if (bits == 64) Long.MAX_VALUE else (1L shl (bits - 1)) - 1
        return when (index) {
            0, 2, 4, 6, 15 -> if (raw == allOnes) null else raw
            10, 11, 12, 16 -> if (raw == 0L) null else raw
            1, 3, 5, 14 -> if (raw == signedMax) null else (raw shl (64 - bits)) shr (64 - bits)
            8 -> if (raw == allOnes) null else java.lang.Float.intBitsToFloat(raw.toInt()).toDouble()
            9 -> if (raw == allOnes) null else java.lang.Double.longBitsToDouble(raw)
            else -> null
        }
    }
}
