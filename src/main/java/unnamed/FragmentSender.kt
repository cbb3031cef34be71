/*
 * Splits each queued message into fragments that fit the frame size and sends them over the
 * transport one at a time, waiting for an acknowledgement of each before sending the next.
 * Messages go through an unlimited outbox that one worker coroutine drains. sendFragments holds
 * ackWaiter, so fragmentSeq, nextSeq and msgId change for only one message at a time. Each
 * fragment is tried up to five times with a doubling timeout, and a fragment that is never
 * acknowledged drops the rest of its message. close marks the channel closed, stops the worker and
 * fails any waiting acknowledgement.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlin.time.times
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/** Ordered, acknowledged fragment transport for one MLR channel. */
internal class FragmentSender(
    channel: Int,
    initialFrameSize: Int,
    scope: CoroutineScope,
    val transport: Transport,
    val sink: FrameSink,
    val logger: Logger,
) {
    val channelId = channel.toShort()
    var frameSize = initialFrameSize
    @Volatile var msgId = 0
    @Volatile var nextSeq = 0
    @Volatile var closed = false
    var fragmentSeq = 0
    val ackWaiter = Mutex()
    /** Unlimited, so a message queued while an earlier one is still being sent waits its turn. */
    val outbox = Channel<ByteArray>(Channel.UNLIMITED)
    @Volatile var pendingAck: CompletableDeferred<Unit>? = null
    val worker = scope.launch {
        for (message in outbox) {
            // A message that is not acknowledged is dropped; the ones queued after it are still sent.
            try {
                sendFragments(message)
            } catch (e: IllegalStateException) {
                // On the JVM, CancellationException extends IllegalStateException, so it is
                // rethrown here to let cancel stop the worker.
                if (e is CancellationException) throw e
                logger.log("[GARMIN-MLR] ${e.message}")
            }
        }
    }

    fun close() {
        closed = true
        outbox.close()
        worker.cancel()
        pendingAck?.completeExceptionally(IllegalStateException("MLR channel closed"))
        pendingAck = null
    }

    fun buildFrame(messageId: Int, sequence: Int, payload: ByteArray): ByteArray {
        val frame = ByteArray(payload.size + 2)
        // Byte 0 holds the marker bit, the channel's low 3 bits and the top 4 bits of the 6-bit
        // message id. Byte 1 holds the id's low 2 bits and the 6-bit sequence. For channel 1,
        // message 5 and sequence 3, this gives 0x91 and 0x43.
        frame[0] = ((0x80 or ((channelId.toInt() and 7) shl 4) or ((messageId ushr 2) and 0x0F)).toByte())
        frame[1] = ((((messageId and 0x03) shl 6) or (sequence and 0x3F)).toByte())
        payload.copyInto(frame, 2)
        return frame
    }

    suspend fun sendFragments(message: ByteArray) {
        ackWaiter.withLock {
            if (closed) throw IllegalStateException("MLR channel is closed")
            // Two bytes of each frame go to the header, so with frameSize 20 a 40-byte message
            // goes out as 18, 18 and 4 bytes.
            val maxFragment = (frameSize - 2).coerceAtLeast(1)
            var offset = 0
            while (offset < message.size) {
                val end = minOf(offset + maxFragment, message.size)
                val fragment = message.copyOfRange(offset, end)
                val sequence = fragmentSeq
                nextSeq = (sequence + 1) and 0x3F
                // The acknowledgement timeout starts at one second and doubles after every retransmission.
                var timeout = 1.seconds
                var acknowledged = false
                // The five attempts wait 1, 2, 4, 8 and 16 seconds.
                for (attempt in 0 until 5) {
                    val ack = CompletableDeferred<Unit>()
                    pendingAck = ack
                    val datagram = buildFrame(msgId, sequence, fragment)
                    transport.write(datagram)
                    try {
                        withTimeout(timeout) { ack.await() }
                        acknowledged = true
                    } catch (e: TimeoutCancellationException) {
                        logger.log(
                            "[GARMIN-MLR] retransmitting handle=$channelId seq=$sequence" +
                                " attempt=${attempt + 2}")
                        timeout = 2 * timeout
                    } finally {
                        // Clears pendingAck only if it still holds this attempt's deferred,
                        // leaving any other value in place.
                        if (pendingAck === ack) pendingAck = null
                    }
                    if (acknowledged) break
                }
                if (!acknowledged) throw IllegalStateException("MLR fragment $sequence was not acknowledged")
                // The sequence advances only after an acknowledgement, wrapping from 63 to 0.
                fragmentSeq = nextSeq
                offset = end
            }
            // The next message gets the next 6-bit message id, so the watch can tell them apart.
            msgId = (msgId + 1) and 0x3F
        }
    }
}
