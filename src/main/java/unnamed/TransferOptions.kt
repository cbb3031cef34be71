package unnamed

/**
 * How a file goes to the watch: [maxPacketSize] is the link's largest packet (the upload's chunk
 * size follows from it; null lets the sender use its default).
 */
class TransferOptions(@JvmField val maxPacketSize: Int? = null)
