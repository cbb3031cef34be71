package unnamed

/** Readers of Bluetooth SIG characteristic fields (a bag over GattValues). */
object ByteDecoder {
    /** The SIG Date Time field (7 bytes), e.g. a weight measurement's time stamp. */
    @JvmStatic
    fun decode(reader: ByteReader): Dimension? = GattValues.readDateTime(reader)
}
