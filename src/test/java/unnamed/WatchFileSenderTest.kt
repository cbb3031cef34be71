/*
 * Checks WatchFileSender against FakeWatch, a transport that decodes each outgoing frame, records
 * it and answers at once through sender.onResponse. Frame type 5005 gets a create answer and 5003
 * a request answer. Type 5004 gets a data acknowledgement that dataAck builds from the chunk's
 * offset and length. The tests compare the recorded frame types, chunk sizes and running CRC
 * against the data sent.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WatchFileSenderTest {
    /** A watch that answers each upload step at once with what [dataAck] says for each chunk. */
    private class FakeWatch(
        private val create: LevelType = LevelType.OK,
        private val dataAck: (offset: Long, size: Int) -> FileAck = { o, n -> FileAck(AbortType.OK, o + n) },
    ) {
        val frames = mutableListOf<RawPacket>()
        // Set by send before sendFile, because the transport's replies call back into it.
        lateinit var sender: WatchFileSender

        fun transport() = WatchTransport { bytes ->
            val frame = FrameCodec.decode(bytes)!!
            frames.add(frame)
            val p = frame.payload
            when (frame.type) {
                5005 -> sender.onResponse(FileMessageType.CREATE, WatchReply(LevelMessage(ResponseStatus.ACK, create, 7)))
                5003 -> sender.onResponse(FileMessageType.REQUEST, WatchReply(ResultMessage(ResponseStatus.ACK, ResultType.OK, 0L, 0L)))
                5004 -> {
                    // The chunk's offset is read little-endian from payload bytes 3 to 5; its
                    // length is whatever follows the 7-byte header.
                    val offset = (p[3].toLong() and 0xff) or ((p[4].toLong() and 0xff) shl 8) or ((p[5].toLong() and 0xff) shl 16)
                    sender.onResponse(FileMessageType.DATA, WatchReply(dataAck(offset, p.size - 7)))
                }
            }
        }
    }

    private fun send(watch: FakeWatch, data: ByteArray, maxPacket: Int?): SendResult = runBlocking {
        val sender = WatchFileSender(watch.transport())
        watch.sender = sender
        sender.sendFile(PermissionPage.LOCATION, data, maxPacket)
    }

    /** Create, upload request, chunks of maxPacket-13 with the running CRC, then sync-complete. */
    @Test
    fun uploadsInChunksWithRunningCrc() {
        // With 700 bytes and maxPacket 200, each chunk holds 200 - 13 = 187 bytes: three full
        // chunks, then the remaining 700 - 561 = 139.
        val data = ByteArray(700) { (it * 7).toByte() }
        val watch = FakeWatch()
        assertEquals(ChunkDone, send(watch, data, 200))

        assertEquals(listOf(5005, 5003, 5004, 5004, 5004, 5004, 5030), watch.frames.map { it.type })
        assertEquals(8, watch.frames[0].payload[5].toInt())
        // The upload request's first byte repeats the 7 that the fake's create reply carried.
        assertEquals(7, watch.frames[1].payload[0].toInt())
        var crc = 0
        var offset = 0
        for (frame in watch.frames.filter { it.type == 5004 }) {
            val chunk = frame.payload.copyOfRange(7, frame.payload.size)
            // The CRC runs over each chunk's slice of data, seeded with the previous value, and
            // must equal little-endian bytes 1 and 2 of the frame.
            crc = GarminChecksum.crc16(data.copyOfRange(offset, offset + chunk.size), null, crc)
            assertEquals(crc, (frame.payload[1].toInt() and 0xff) or ((frame.payload[2].toInt() and 0xff) shl 8))
            offset += chunk.size
        }
        assertEquals(listOf(187, 187, 187, 139), watch.frames.filter { it.type == 5004 }.map { it.payload.size - 7 })
        assertEquals(listOf(0.toByte(), 0.toByte()), watch.frames.last().payload.toList())
    }

    /** A chunk is resent once; refusals and broken transfers end with their error. */
    @Test
    fun refusalsAndResends() {
        val resending = FakeWatch(dataAck = { _, _ -> FileAck(AbortType.RESEND, 0L) })
        // Every ack asks for a resend, so the first chunk plus one resend make two data frames
        // before RESEND_LIMIT.
        assertEquals(ResultError(SendError.RESEND_LIMIT), send(resending, ByteArray(10), null))
        assertEquals(2, resending.frames.count { it.type == 5004 })

        assertEquals(ResultError(SendError.NO_SPACE), send(FakeWatch(create = LevelType.NO_SPACE), ByteArray(10), null))
        // Acknowledges the old offset instead of offset plus length.
        val wrongOffset = FakeWatch(dataAck = { o, _ -> FileAck(AbortType.OK, o) })
        assertEquals(ResultError(SendError.OFFSET_MISMATCH), send(wrongOffset, ByteArray(10), null))
        // A NAK status turns into ABORT, even though the message itself says OK.
        assertEquals(FileAck.of(AbortMessage(ResponseStatus.NAK, AbortType.OK, 5L)).status, AbortType.ABORT)
    }
}
