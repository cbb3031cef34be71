/*
 * Checks the frames NotificationSender passes to its send callback, which the test collects in
 * sent: the type-5033 announcement of a changed notification, and the type-5035 chunks of a
 * pending payload. Each captured frame is decoded with FrameCodec, and its payload is read field
 * by field with PacketBuffer in the order the sender writes it.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

class NotificationSenderTest {
    private val sent = ArrayList<ByteArray>()
    /**
     * The first callback records each outgoing frame. The second ignores its arguments, and the
     * third returns its argument unchanged, so only the send path is exercised.
     */
    private val sender = NotificationSender({ sent += it }, { _: Any?, _: Any? -> Unit }, object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = p1 })

    private fun notification(id: Long, category: TimeBase, actions: List<ActionEntry> = emptyList()) =
        Notification2(id, "chat.app", "Title", "", "Body", category, LocalDateTime.of(2024, 1, 2, 3, 4, 5), actions)

    /** 5033 carries the change, the category, how many of that category are known, the id and the action flag. */
    @Test
    fun announceWritesTheUpdate() = runBlocking {
        // Two SMS notifications are known when the second one is announced, so the count field
        // below reads 2.
        sender.recent.addLast(notification(1, TimeBase.SMS))
        val n = notification(70000, TimeBase.SMS, listOf(ActionEntry(ActionType.DISMISS, "Dismiss", -1, false)))
        sender.recent.addLast(n)
        sender.announce(n, true)

        val packet = FrameCodec.decode(sent.single())!!
        assertEquals(5033, packet.type)
        val p = PacketBuffer(packet.payload, 0.toByte())
        assertEquals(TimeRequestType.MODIFIED.ordinal, p.readByte())
        p.readByte()
        assertEquals(TimeBase.SMS.ordinal, p.readByte())
        assertEquals(2, p.readByte())
        // The id is read as a four-byte int, and 70000 would not fit in a signed short.
        assertEquals(70000L, p.readInt())
        // With one DISMISS action attached, the action byte reads 2.
        assertEquals(2, p.readByte())
    }

    /** Chunks of at most 300 bytes, each with its offset and the CRC of everything sent so far. */
    @Test
    fun chunksCarryTheRunningCrc() = runBlocking {
        // 700 bytes at most 300 per chunk take three chunks: 300, 300 and 100 bytes, at offsets 0,
        // 300 and 600.
        val data = ByteArray(700) { (it * 7).toByte() }
        val pending = PendingChunk(data)
        repeat(3) { sender.sendNextChunk(pending) }

        val received = java.io.ByteArrayOutputStream()
        var lastCrc = 0
        for (frame in sent) {
            val packet = FrameCodec.decode(frame)!!
            assertEquals(5035, packet.type)
            val p = PacketBuffer(packet.payload, 0.toByte())
            // Each chunk payload starts with the total length, then the running CRC, then the
            // offset. The offset must equal the number of bytes received before this chunk.
            assertEquals(700, p.readShort())
            lastCrc = p.readShort()
            assertEquals(received.size(), p.readShort())
            received.write(p.readBytes(p.remaining()))
            // The CRC covers every byte received so far, not just this chunk, so the third one
            // covers all 700.
            assertEquals(GarminChecksum.crc16(received.toByteArray(), null, 0), lastCrc)
        }
        assertArrayEquals(data, received.toByteArray())
        // a resend repeats the last chunk exactly
        sender.sendChunk(pending)
        assertArrayEquals(sent[2], sent[3])
    }
}
