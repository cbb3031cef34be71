package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Sends framed bytes to the watch (the open link's write side). */
fun interface WatchTransport {
    suspend fun send(bytes: ByteArray)
}

/** The steps of a file upload that wait for a reply from the watch. */
enum class FileMessageType { CREATE, REQUEST, DATA }

/** A reply handed to the uploader (CreateAck, UploadAck or FileAck); [message] is null when it could not be read. */
class WatchReply(@JvmField val message: Any?)

/** The one reply an upload step waits for, matched by [kind]. */
class PendingReply(@JvmField val kind: FileMessageType) {
    @JvmField
    val reply = CompletableDeferred<WatchReply>()

    suspend fun await(): WatchReply = reply.await()
}

/** The watch's answer to a create request (5005): status, result, and the new file's index. */
typealias CreateAck = LevelMessage

/** The watch's answer to an upload request (5003): status, result, start offset and room. */
typealias UploadAck = ResultMessage

typealias AckStatus = ResponseStatus
typealias CreateResult = LevelType
typealias UploadResult = ResultType

/**
 * The watch's answer to one data chunk: the transfer status (OK, RESEND, ABORT, ...) and the
 * offset the watch has reached.
 */
class FileAck(@JvmField val status: AbortType, @JvmField val offset: Long) {
    companion object {
        /** From the parsed 5004 reply: a reply that is not an ACK counts as an aborted transfer. */
        @JvmStatic
        fun of(message: AbortMessage) =
            FileAck(if (message.status == ResponseStatus.ACK) message.result else AbortType.ABORT, message.offset)
    }
}

/**
 * How a send to the watch ended: the one result family of the file uploader
 * ([WatchFileSender]), the sync coordinator's send ([GarminSyncCoordinator.sendToWatch]) and the
 * send screens. Java code names it SendStatus (the UI states, [Refused]); Kotlin code names it
 * [SendResult] and [SendOutcome].
 */
interface SendStatus {
    /** The send failed before the upload could finish (no link to the watch, a broken link). */
    companion object Failed : SendStatus {
        override fun toString() = "SendFailed"
    }
}

typealias SendResult = SendStatus
typealias SendOutcome = SendStatus

/** The file is on the watch (all chunks confirmed, sync-complete sent). */
object ChunkDone : SendResult {
    override fun toString() = "ChunkDone"
}

/**
 * Another upload is running (or, as AlreadySending, the coordinator is syncing or sending). Also
 * the sync error the UI shows as "busy".
 */
object BusyError : SendResult, SyncError {
    override fun isRetryable() = true
    override fun toString() = "Busy"
}

/** The watch refused or broke the transfer. */
data class ResultError(@JvmField val error: SendError) : SendResult

/** No reply of [kind] came within the step's timeout. */
data class ReplyTimeout(@JvmField val kind: FileMessageType) : SendResult

/** The coordinator's name for a send refused because a sync or another send holds the watch. */
typealias AlreadySending = BusyError

/** The whole send (connect, handshake, upload) did not finish within the coordinator's limit. */
object SendTimedOut : SendResult {
    override fun toString() = "SendTimedOut"
}

/** The radio to the watch is held by [owner] (the notification relay, a sync, ...). */
data class RadioInUse(@JvmField val owner: String) : SendResult

/**
 * The steps of a send the UI shows: connecting to the watch (reported before the send's time
 * limit starts), then sending the file.
 */
enum class SendStage { CONNECTING, SENDING }

/** The watch replied with something that could not be read. */
object EmptyReply : SendResult {
    override fun toString() = "EmptyReply"
}

/** Why the watch refused or broke an upload. */
enum class SendError {
    UNSUPPORTED, INVALID_REPLY, DUPLICATE, NO_SPACE, NO_SLOTS, NOT_WRITEABLE, NOT_READY, CRC_MISMATCH,
    OFFSET_MISMATCH, RESEND_LIMIT, TRANSFER_ABORTED, SYNC_PAUSED,
}

/** One awaited step: the reply message, or the result that ends the upload. */
sealed class ReplyOutcome
class ReplySuccess(@JvmField val message: Any) : ReplyOutcome()
class ReplyFailure(@JvmField val result: SendResult) : ReplyOutcome()

/** Commands of the system-event message (5030) the uploader ends a transfer with. */
enum class SyncCommand { SYNC_COMPLETE }

object MessageBuilder {
    /** A 5030 system event: the command's ordinal and a zero byte, framed with length and CRC. */
    @JvmStatic
    fun command(command: SyncCommand): ByteArray = FrameCodec.buildFrame(5030, byteArrayOf(command.ordinal.toByte(), 0))
}
