package unnamed

import java.time.Instant

// Messages the watch sends, as MessageCodec.parseMessage builds them from a frame's type and
// payload. Numbers in the comments are the frame types.

/** A type the parser does not know, or a payload too short for its type. */
class UnknownMessage(@JvmField val type: Int, @JvmField val payload: ByteArray) : ListAdapter2()

/** 5040: a payload-less message (the watch cancels find-my-phone). */
class EmptyMessage : ListAdapter2()

/** 5000 reply to 5031: the file types the watch supports. */
class ResponseMessage(
    @JvmField val status: ResponseStatus,
    /** The [SupportedFileType] entries. */
    @JvmField val fileTypes: List<*>,
) : ListAdapter2()

/** 5000 reply to 5002 (download request): result and the size the watch will send. */
class StateMessage(
    @JvmField val status: ResponseStatus,
    @JvmField val result: StateValue,
    @JvmField val maxFileSize: Long,
) : ListAdapter2()

/** 5000 reply to 5005 (create file): result and the index the watch gave the new file. */
class LevelMessage(
    @JvmField val status: ResponseStatus,
    @JvmField val result: LevelType,
    @JvmField val fileIndex: Int,
) : ListAdapter2() {
    /** The new file's index, under the name the uploader reads. */
    val index: Int get() = fileIndex
}

/** 5000 reply to 5003 (upload request): result, the offset to start at and the room left. */
class ResultMessage(
    @JvmField val status: ResponseStatus,
    @JvmField val result: ResultType,
    @JvmField val offset: Long,
    @JvmField val room: Long,
) : ListAdapter2()

/** 5000 reply to 5004 (file data): result and the offset the watch has reached. */
class AbortMessage(
    @JvmField val status: ResponseStatus,
    @JvmField val result: AbortType,
    @JvmField val offset: Long,
) : ListAdapter2()

/** 5000 reply to 5035 (notification data). */
class ErrorMessage(@JvmField val status: ResponseStatus, @JvmField val result: ErrorType) : ListAdapter2()

/**
 * 5000 reply to a protobuf frame (5043/5044): the frame type it answers, status, request id,
 * the fragment offset, the chunk status and the protobuf status code. Trailing fields the reply
 * leaves out are null.
 */
class ExtendedMessage(
    @JvmField val type: Int,
    @JvmField val status: ResponseStatus,
    @JvmField val requestId: Int?,
    @JvmField val offset: Long?,
    @JvmField val extra: Int?,
    @JvmField val protobufError: Int?,
) : ListAdapter2()

/** The protobuf reply under the name the protobuf transport uses. */
typealias StatusMessage = ExtendedMessage

/** Any other 5000 reply: the type it answers and its status. */
class GenericMessage(@JvmField val type: Int, @JvmField val status: ResponseStatus) : ListAdapter2()

/** 5004: one chunk of a file download: offset, flags/CRC word and the chunk bytes. */
class ChunkMessage(@JvmField val offset: Long, @JvmField val flags: Int, @JvmField val data: ByteArray) : ListAdapter2()

/**
 * One file of the watch's directory: index, kind, file number, flags, size and time (null when
 * the watch gave none).
 */
class FileInfo(
    @JvmField val index: Int,
    @JvmField val source: PendingValueType,
    @JvmField val number: Int,
    @JvmField val specificFlags: Int,
    @JvmField val fileFlags: Int,
    @JvmField val size: Long,
    @JvmField val time: Instant?,
    @JvmField val name: String?,
) {
    /** The file kind, under the name the FIT importer reads. */
    val kind: PendingValueType get() = source

    /**
     * The name the sync history keeps for this file: its own name, else kind, number and time;
     * null when it has neither name nor time (such a file can't be told apart from a later one).
     */
    fun fileName(): String? = name ?: time?.let { "${source.label}_${number}_${it.epochSecond}" }
}

/** 5009: a file the watch offers. */
class FileMessage(@JvmField val info: FileInfo) : ListAdapter2()

/** 5014: weather request (format, hours, and two 32-bit values). */
class SessionMessage(
    @JvmField val format: Int,
    @JvmField val hours: Int,
    @JvmField val latitude: Long,
    @JvmField val longitude: Long,
) : ListAdapter2()

/** 5024: device information sent at the start of the handshake. */
class DeviceInfoMessage(
    @JvmField val protocolVersion: Int,
    @JvmField val productNumber: Int,
    @JvmField val unitNumber: Long,
    @JvmField val softwareVersion: Int,
    @JvmField val maxPacketSize: Int,
    @JvmField val bluetoothName: String,
    @JvmField val productName: String,
    @JvmField val model: String,
) : ListAdapter2()

/**
 * 5034: notification control from the watch. Attribute requests fill [fields] (requested field
 * to its maximum length); app requests fill [appIdentifier] and [values]; actions fill
 * [actionId] and, for a reply, [text].
 */
class SensorMessage(
    @JvmField val type: SensorType,
    @JvmField val notificationId: Long,
    @JvmField val fields: Map<SensorField, Int>?,
    @JvmField val appIdentifier: String?,
    @JvmField val values: List<Int>?,
    @JvmField val actionId: Int?,
    @JvmField val text: String?,
) : ListAdapter2() {
    /** Bits of [mask] set at an argument's position replace it with its default (0 or null). */
    constructor(
        type: SensorType, notificationId: Long, fields: Map<SensorField, Int>?, appIdentifier: String?,
        values: List<Int>?, actionId: Int?, text: String?, mask: Int,
    ) : this(
        type,
        if (mask and 2 != 0) 0L else notificationId,
        if (mask and 4 != 0) null else fields,
        if (mask and 8 != 0) null else appIdentifier,
        if (mask and 16 != 0) null else values,
        if (mask and 32 != 0) null else actionId,
        if (mask and 64 != 0) null else text,
    )
}

/** 5050: a length-prefixed payload (the watch's capability bytes). */
class PrefixedPayloadMessage(@JvmField val payload: ByteArray) : ListAdapter2()

/** 5052: one unsigned 32-bit value. */
class ValueMessage(@JvmField val value: Long) : ListAdapter2()

/** 5101: an index byte and an unsigned 32-bit value. */
class IndexedValueMessage(@JvmField val index: Int, @JvmField val value: Long) : ListAdapter2()

/** 5012: FIT data bytes. */
class PayloadMessage(@JvmField val payload: ByteArray) : ListAdapter2()

/** 5036: a flag (on when the first byte is 1) for an index. */
class FlagMessage(@JvmField val index: Int, @JvmField val enabled: Boolean) : ListAdapter2()

/** 5037: a kind byte and a time value (4 or 8 bytes wide on the wire). */
class TimeMessage(@JvmField val kind: Int, @JvmField val time: Long) : ListAdapter2()

/** 5041: a music control action; null when the watch sent none or an unknown one. */
class ChannelMessage(@JvmField val channel: Channel?) : ListAdapter2() {
    /** The action, under the name the music handler reads. */
    val action: Channel? get() = channel
}
