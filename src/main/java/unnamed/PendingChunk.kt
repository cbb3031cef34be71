package unnamed

/**
 * An outgoing payload sent in slices, one per acknowledgement: the whole [data], the offset of
 * the next slice, and for notification data the running CRC and the last slice sent (kept so a
 * resend repeats it exactly).
 */
class PendingChunk(@JvmField val data: ByteArray) {
    @JvmField var offset: Int = 0
    @JvmField var crc: Char = 0.toChar()
    @JvmField var chunk: ByteArray = ByteArray(0)
    @JvmField var chunkOffset: Int = 0
    @JvmField var chunkCrc: Char = 0.toChar()
    @JvmField var sendCount: Int = 0
}
