package unnamed

/**
 * Pieces of the scale's 0xFE95 service data that ProfileFilter decodes: the frame words, the
 * product ids it accepts and the associated data of its AES-CCM object.
 */
object ProfileCodec {
    /**
     * Product ids (the 16-bit word at bytes 2..3) of the body-composition scale. 0x3B63 is the id
     * this scale family is listed under in a public BLE decoding library's device table; it was
     * not checked against a device here.
     */
    @JvmField
    val allowed: Set<Int> = setOf(0x3B63)

    /** The associated data authenticated with every encrypted object (one byte, 0x11). */
    @JvmField
    val prefix: ByteArray = byteArrayOf(0x11)

    /** The little-endian 16-bit word at [offset]. */
    @JvmStatic
    fun header(offset: Int, bytes: ByteArray): Int =
        (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8)
}

/** One advertisement: the sender's address and its 0xFE95 service data. */
data class ProfileRecord(val name: String, val payload: ByteArray) {
    override fun equals(other: Any?): Boolean =
        other is ProfileRecord && other.name == name && other.payload.contentEquals(payload)

    override fun hashCode(): Int = name.hashCode() * 31 + payload.contentHashCode()
}

/** A weigh-in's readings; any of them may be absent. Weight in kg, impedance in ohms. */
data class MeasurementValues(
    val weight: Double? = null,
    val heartRate: Int? = null,
    val impedance: Double? = null,
    val impedanceWithoutWeight: Double? = null,
)

/** A decoded weigh-in: scale profile id, the scale's epoch-seconds timestamp, the readings. */
data class ProfileInfo(val id: Int, val timestamp: Long, val measurements: MeasurementValues)

sealed class DecodeResult {
    /** Not a frame of this scale (bad header, product id, address or length). */
    object INVALID : DecodeResult()

    /** The object could not be decrypted with the key (tag mismatch). */
    object NONE : DecodeResult()

    /** A valid frame that carries no weigh-in object. */
    object UNKNOWN : DecodeResult()

    class DecodedProfile(val info: ProfileInfo) : DecodeResult()
}
