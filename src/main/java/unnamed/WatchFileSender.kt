/*
 * Uploads a byte array to a watch as a file, one request and one reply at a time. Each step frames
 * a message, stores a PendingReply in the shared `pending` field, sends the message through the
 * transport and suspends until onResponse completes that holder or the timeout runs out. sendFile
 * takes the `busy` flag and works out the chunk size. createAndUpload then runs the create, the
 * upload request, the chunk loop and sync-complete in that order, and each step starts only after
 * the previous reply was accepted. A rejected or missing reply ends the transfer early with a
 * SendResult instead of going on to the next step.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Uploads a single file to the watch.
 *
 * The transfer runs in these steps:
 *   1. Send a create message (type 5005) and wait for the watch to assign an index
 *   2. Send an upload request (type 5003) for that index and check the offset and free room
 *   3. Send the data in chunks (type 5004), each carrying the running CRC, and wait for each acknowledgement
 *   4. Send the sync-complete command
 *
 * The first two bytes of each framed message hold its length, little-endian.
 *
 * @param transport Sends the framed bytes to the watch
 */
class WatchFileSender(
    val transport: WatchTransport,
) {
    @Volatile
    var pending: PendingReply? = null

    /**
     * Bounds each reply wait separately, not the whole transfer. A resent chunk gets a fresh wait
     * of the same length.
     */
    val timeout: Duration = TIMEOUT

    // Creation time written into the create message, in seconds
    val timestampSource: () -> Long = { System.currentTimeMillis() / 1000 }

    /**
     * Set by compareAndSet when sendFile starts and cleared in its finally block, so it is true
     * only while a transfer is running.
     */
    val busy = AtomicBoolean(false)

    /** Hands [message] to the pending request if it waits for a reply of [kind]. */
    fun onResponse(
        kind: FileMessageType,
        message: WatchReply,
    ) {
        // A reply of another kind, or one that arrives while nothing is pending, is dropped
        // without effect.
        pending
            ?.takeIf { it.kind == kind }
            ?.reply
            ?.complete(message)
    }

    /**
     * Sends [data] as a file of [type] to the watch.
     * Returns [BusyError] while another transfer is running.
     */
    suspend fun sendFile(
        type: PermissionPage,
        data: ByteArray,
        maxPacketSize: Int?,
    ): SendResult {
        // This early return sits outside the try, so a losing caller never reaches the finally
        // block that would clear the running transfer's `pending` and `busy`.
        if (!busy.compareAndSet(false, true)) {
            return BusyError
        }
        return try {
            // Worked values: a maxPacketSize of 200 gives 187 bytes per chunk, 400 gives 387
            // capped to 300, and null or 13 gives a value of 0 or less, which falls back to 300.
            val maxDataPerChunk = ((maxPacketSize ?: 0) - 13).let { if (it > 0) minOf(it, 300) else 300 }
            val result = createAndUpload(type, data, maxDataPerChunk)
            val name = type.name.lowercase(Locale.ROOT)
            StringBuilder("[GARMIN-SEND] $name upload: $result")
            result
        } finally {
            // The finally block runs on success, on early failure returns, on exceptions and on
            // cancellation. Clearing here lets the next sendFile start and leaves no stale holder
            // for onResponse.
            pending = null
            busy.set(false)
        }
    }

    // ── File-create + chunk upload ────────────────────────────────────────

    suspend fun createAndUpload(
        type: PermissionPage,
        data: ByteArray,
        chunkSize: Int,
    ): SendResult {
        StringBuilder("[GARMIN-SEND] \u2192 create ${type.name.lowercase(Locale.ROOT)} (${data.size}B, chunks of $chunkSize)")
        val createKind = FileMessageType.CREATE
        val createdAt = timestampSource()

        // Create message
        val createPayload = PacketBuffer().apply {
            // The payload starts with the total file size, followed by the file type code and
            // finally the creation time.
            writeUInt32(data.size.toLong())
            writeByte(128)
            writeByte(type.code) // file type
            writeShort(0)
            writeByte(0)
            writeByte(0)
            writeShort(65535)
            writeShort(0)
            writeTime(createdAt)
        }.toByteArray()
        val createFrame = PacketBuffer(createPayload.size + 8)
        MessageFraming.writeMessage(createFrame, 0, 5005, createPayload)
        // The length goes into bytes 0 and 1 before finish is called. For example, a frame size of
        // 300 gives 302 (0x012E), which is stored as 0x2E and then 0x01.
        val createLength = createFrame.size + 2
        val createBytes = createFrame.bytes
        createBytes[0] = createLength.toByte()
        createBytes[1] = (createLength shr 8).toByte()
        val createMessage = MessageFraming.finish(createFrame, null, 0)
        // The holder is installed before the send, so a reply that arrives right after the send
        // already finds it.
        val createHolder = PendingReply(createKind)
        pending = createHolder
        transport.send(createMessage)

        // withTimeoutOrNull returns null when the time runs out, which becomes a ReplyTimeout
        // carrying the create kind. `pending` is cleared whether or not a reply came.
        val createReply = withTimeoutOrNull(timeout) { createHolder.await() }
        pending = null
        val createOutcome = if (createReply == null) {
            ReplyFailure(ReplyTimeout(createKind))
        } else {
            val message = createReply.message
            if (message == null) ReplyFailure(EmptyReply) else ReplySuccess(message as CreateAck)
        }
        val ack = when (createOutcome) {
            is ReplySuccess -> createOutcome.message as CreateAck
            is ReplyFailure -> return createOutcome.result
            else -> throw NoWhenBranchMatchedException()
        }
        StringBuilder("[GARMIN-SEND] \u2190 create ").append(ack.status).append("/").append(ack.result)
            .append(" index=").append(ack.index)
        // Success needs both an ACK status and an OK result. The error is chosen by the ordinal of
        // CreateResult, so reordering that enum's constants changes which error each result maps
        // to.
        if (ack.status != AckStatus.ACK || ack.result != CreateResult.OK) {
            val error = when (ack.result.ordinal) {
                // Ordinals 0 and 6 are told apart only by the status: an UNSUPPORTED status gives
                // UNSUPPORTED, and any other status gives INVALID_REPLY.
                0, 6 -> if (ack.status == AckStatus.UNSUPPORTED) SendError.UNSUPPORTED else SendError.INVALID_REPLY
                1 -> SendError.DUPLICATE
                2, 5 -> SendError.NO_SPACE
                3 -> SendError.UNSUPPORTED
                4 -> SendError.NO_SLOTS
                else -> throw NoWhenBranchMatchedException()
            }
            return ResultError(error)
        }

        // Upload request for the index the watch assigned
        val requestKind = FileMessageType.REQUEST
        val requestPayload = PacketBuffer().apply {
            // The request names the index the watch assigned in the create reply, the total size
            // and a start offset of 0.
            writeShort(ack.index)
            writeUInt32(data.size.toLong())
            writeUInt32(0L)
            writeShort(0)
        }.toByteArray()
        val requestFrame = PacketBuffer(requestPayload.size + 8)
        MessageFraming.writeMessage(requestFrame, 0, 5003, requestPayload)
        val requestLength = requestFrame.size + 2
        val requestBytes = requestFrame.bytes
        requestBytes[0] = requestLength.toByte()
        requestBytes[1] = (requestLength shr 8).toByte()
        val requestMessage = MessageFraming.finish(requestFrame, null, 0)
        val requestHolder = PendingReply(requestKind)
        pending = requestHolder
        transport.send(requestMessage)

        val requestReply = withTimeoutOrNull(timeout) { requestHolder.await() }
        pending = null
        val requestOutcome = if (requestReply == null) {
            ReplyFailure(ReplyTimeout(requestKind))
        } else {
            val message = requestReply.message
            if (message == null) ReplyFailure(EmptyReply) else ReplySuccess(message as UploadAck)
        }
        val uploadAck = when (requestOutcome) {
            is ReplySuccess -> requestOutcome.message as UploadAck
            is ReplyFailure -> return requestOutcome.result
            else -> throw NoWhenBranchMatchedException()
        }
        StringBuilder("[GARMIN-SEND] \u2190 upload ").append(uploadAck.status).append("/").append(uploadAck.result)
            .append(" offset=").append(uploadAck.offset).append(" room=").append(uploadAck.room)
        if (uploadAck.status != AckStatus.ACK || uploadAck.result != UploadResult.OK) {
            // This mapping also depends on the order of UploadResult's constants.
            val error = when (uploadAck.result.ordinal) {
                0, 4 -> SendError.INVALID_REPLY
                1, 2 -> SendError.NOT_WRITEABLE
                3 -> SendError.NO_SPACE
                5 -> SendError.NOT_READY
                6 -> SendError.CRC_MISMATCH
                else -> throw NoWhenBranchMatchedException()
            }
            return ResultError(error)
        }
        // The upload always starts at 0, so any other offset the watch reports ends the transfer.
        if (uploadAck.offset != 0L) {
            return ResultError(SendError.OFFSET_MISMATCH)
        }
        val room = uploadAck.room
        // Only a room between 1 and the data size minus 1 counts as too small. For 1000 bytes, a
        // room of 500 fails, while a room of 0 or of 1000 or more lets the upload go on.
        if (1L <= room && room < data.size) {
            return ResultError(SendError.NO_SPACE)
        }

        // Upload data in chunks; the CRC runs on across all chunks
        var crc = 0
        // For 700 bytes with chunks of 300, the chunks cover 0–300, 300–600 and 600–700. Empty
        // data skips the loop but still sends sync-complete and returns ChunkDone.
        var offset = 0
        while (offset < data.size) {
            val chunk = data.copyOfRange(offset, minOf(offset + chunkSize, data.size))
            // Each call is seeded with the previous value, so every chunk carries the CRC of all
            // bytes sent so far, not just of its own bytes.
            crc = HashUtil.crc16(chunk, null, crc)
            val fail = uploadChunk(offset, crc, chunk)
            if (fail != null) return fail
            offset += chunk.size
        }

        // Tell the watch the sync is complete
        transport.send(MessageBuilder.command(SyncCommand.SYNC_COMPLETE))
        return ChunkDone
    }

    /** Sends one chunk at [offset]; returns null once the watch confirms it. */
    suspend fun uploadChunk(
        offset: Int,
        crc: Int,
        chunk: ByteArray,
    ): SendResult? {
        // A status with ordinal 1 resends the same chunk with the same CRC once. A second such
        // status returns RESEND_LIMIT, so a chunk is sent at most twice.
        var retries = 0
        while (true) {
            val kind = FileMessageType.DATA
            val payload = PacketBuffer().apply {
                writeByte(0)
                writeShort(crc)
                writeUInt32(offset.toLong())
                writeBytes(chunk)
            }.toByteArray()
            val frame = PacketBuffer(payload.size + 8)
            MessageFraming.writeMessage(frame, 0, 5004, payload)
            val length = frame.size + 2
            val bytes = frame.bytes
            bytes[0] = length.toByte()
            bytes[1] = (length shr 8).toByte()
            val message = MessageFraming.finish(frame, null, 0)
            val holder = PendingReply(kind)
            pending = holder
            transport.send(message)

            val reply = withTimeoutOrNull(timeout) { holder.await() }
            pending = null
            val outcome = if (reply == null) {
                ReplyFailure(ReplyTimeout(kind))
            } else {
                val received = reply.message
                if (received == null) ReplyFailure(EmptyReply) else ReplySuccess(received as FileAck)
            }
            val fileAck = when (outcome) {
                is ReplySuccess -> outcome.message as FileAck
                is ReplyFailure -> return outcome.result
                else -> throw NoWhenBranchMatchedException()
            }
            StringBuilder("[GARMIN-SEND] \u2190 data ").append(fileAck.status).append(" at ").append(offset)
                .append("+").append(chunk.size).append(", watch has ").append(fileAck.offset)

            // The chosen case depends on the order of the ack status constants.
            when (fileAck.status.ordinal) {
                // The chunk counts as confirmed only when the watch's offset equals the end of
                // this chunk. A chunk at 300 with 300 bytes needs 600, and any other value gives
                // OFFSET_MISMATCH.
                0 -> return if (fileAck.offset == (offset + chunk.size).toLong()) null else ResultError(SendError.OFFSET_MISMATCH)
                1 -> {
                    if (retries >= 1) return ResultError(SendError.RESEND_LIMIT)
                    retries++
                }
                2 -> return ResultError(SendError.TRANSFER_ABORTED)
                3 -> return ResultError(SendError.CRC_MISMATCH)
                4 -> return ResultError(SendError.OFFSET_MISMATCH)
                5 -> return ResultError(SendError.SYNC_PAUSED)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    companion object {
        /**
         * Shared by every sender created from this class.
         */
        val TIMEOUT: Duration = 10.seconds
    }
}
