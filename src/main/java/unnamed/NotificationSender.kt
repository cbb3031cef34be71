/*
 * Sends notification announcements and chunked data to a watch through the transport lambda.
 * announce reports how many notifications of the same type are in recent. flushPending drains
 * pendingList and announces only those still found in recent. sendNextChunk and sendChunk share
 * one PendingChunk: the first advances its offset and running crc, and the second resends the
 * stored chunk.
 */
package unnamed

import java.util.ArrayList

class NotificationSender(
    val transport: suspend (ByteArray) -> Unit,
    private val nameProvider: Function2<*, *, *>,
    private val messageCodec: Function1<*, *>,
) {
    /** The notifications the watch was told about (filled by the link as it sends them). */
    val recent = NotificationQueue()

    var pendingChunk: PendingChunk? = null

    /** True once the watch has subscribed to notifications; until then they are held. */
    var hasPending: Boolean = false

    /** Held until the watch subscribes ([hasPending]), then announced by [flushPending]. */
    val pendingList = ArrayList<Notification2>()

    suspend fun announce(notification: Notification2, modify: Boolean) {
        // The count sent covers every entry in recent with this type, so with two type-T
        // notifications queued it sends 2.
        val action = if (modify) TimeRequestType.MODIFIED else TimeRequestType.ADDED
        val type = notification.type
        transport(
            MessageCodec.buildTimeRequest(
                action,
                type,
                countByType(type),
                notification.id,
                notification.actions.isNotEmpty(),
                32
            )
        )
    }

    fun countByType(type: TimeBase): Int = recent.count { it.type == type }

    fun findById(id: Long): Notification2? = recent.firstOrNull { it.id == id }

    suspend fun flushPending() {
        if (!hasPending) return
        // pendingList is copied and cleared before the loop, so entries added while announce
        // suspends wait for the next flush. Held entries no longer in recent are dropped without
        // being announced.
        pendingList.toList().also { pendingList.clear() }.forEach { notification ->
            if (findById(notification.id) != null) {
                announce(notification, false)
            }
        }
    }

    fun removeById(id: Long): Boolean {
        // Whether anything was removed is found by comparing sizes, since the removeAll result is
        // not used.
        val sizeBefore = recent.size
        recent.removeAll { it.id == id }
        return recent.size != sizeBefore
    }

    suspend fun sendChunk(chunk: PendingChunk) {
        // Resends the chunk stored by sendNextChunk with its saved offset and crc, and counts the
        // attempt in sendCount.
        transport(MessageCodec.buildDataRequest(chunk.data.size, chunk.chunkOffset, chunk.chunkCrc.code, chunk.chunk))
        chunk.sendCount++
    }

    suspend fun sendNextChunk(chunk: PendingChunk) {
        // At most 300 bytes are taken from offset: with 700 bytes of data the chunks start at 0,
        // 300 and 600, and the last one is 100 bytes.
        val limit = chunk.offset + 300
        val end = if (limit > chunk.data.size) chunk.data.size else limit
        val data = chunk.data.copyOfRange(chunk.offset, end)
        // The crc is seeded with the value left by the previous chunk, and the result becomes the
        // new running crc.
        val checksum = GarminChecksum.crc16(data, null, chunk.crc.code)
        chunk.crc = checksum.toChar()
        chunk.chunk = data

        chunk.chunkOffset = chunk.offset
        chunk.chunkCrc = checksum.toChar()
        chunk.offset = end
        // A fresh chunk restarts sendCount at 0, and each sendChunk resend then adds one.
        chunk.sendCount = 0

        transport(MessageCodec.buildDataRequest(chunk.data.size, chunk.chunkOffset, checksum, data))
    }
}
