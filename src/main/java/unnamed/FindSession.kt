package unnamed

import kotlinx.coroutines.CoroutineScope

/** How a find session reports the watch's first answer ([onAckNak]: its first 5000 reply, ack or nak). */
class RadioOptions(@JvmField val onAckNak: () -> Unit)

/**
 * The phone app's identity a find session carries: its package and the ids of its foreground
 * service and app notifications. The code gives no notification ids; they are null until given.
 */
class AppInfo(
    @JvmField val packageName: String,
    @JvmField val foregroundServiceNotificationId: Int?,
    @JvmField val appNotificationId: Int?,
)

/**
 * The find session's protobuf requests ([GarminProtobufClient] over the link) and [onStop], which
 * the session runs when the watch ends the find.
 */
class FindRequests(private val client: GarminProtobufClient) {
    @Volatile
    var onStop: (() -> Unit)? = null

    /** Sends [payload] as a protobuf request ([label] names it in the log); the reply, or null. */
    suspend fun request(payload: ByteArray, label: String): ByteArray? = client.request(payload, label)

    suspend fun reassembleChunk(frame: Frame): Boolean = client.reassembleChunk(frame)

    suspend fun handleStatus(message: StatusMessage) = client.handleStatus(message)
}

/**
 * One find-my-watch session over an open link (findDeviceAction): answers the watch's opening
 * messages, reports its first ack or nak through [options], carries the protobuf find requests
 * ([handler]) and hears from the link when it ends (as the link's event target).
 */
class FindSession(
    @Suppress("unused") private val scope: CoroutineScope,
    private val send: suspend (ByteArray) -> Unit,
    @JvmField val PackageName: String,
    @JvmField val ForegroundServiceNotificationId: Int?,
    @JvmField val AppNotificationId: Int?,
    @JvmField val options: RadioOptions,
) : (String) -> Unit {
    private val requests = FindRequests(GarminProtobufClient(send))

    @Volatile
    private var started = false

    /**
     * The request that stops a find on the watch. The code gives no encoding for it (FindProtocol
     * has only the start request), so it is null until given and [cancelFind] then sends nothing.
     */
    @Volatile
    var cancelRequest: ByteArray? = null

    fun handler(): FindRequests = requests

    /** From here on the session answers the watch's messages. */
    fun start() {
        started = true
    }

    /** Takes one frame from the link. */
    suspend fun onMessage(message: Any) {
        val item = message as? GarminFileItem ?: return
        if (!started) return
        when (item.type) {
            5000 -> {
                options.onAckNak()
                val reply = item.message
                if (reply is ExtendedMessage) requests.handleStatus(reply)
            }
            5043, 5044 -> requests.reassembleChunk(item.packet)
            // The watch's device information and capabilities are acknowledged.
            5024, 5050 -> send(MessageCodec.buildSimpleRequest(item.type))
        }
    }

    /** Stops the find on the watch (see [cancelRequest]). */
    suspend fun cancelFind() {
        val request = cancelRequest
        if (request == null) {
            LogTags.to("[GARMIN-FIND] no stop request is known; the watch stops at its own timeout")
            return
        }
        FindProtocol.parseStatus(requests.request(request, "find stop"))
    }

    /** The link ended ([reason]): the find is over. */
    override fun invoke(reason: String) {
        LogTags.to("[GARMIN-FIND] link ended: $reason")
        requests.onStop?.invoke()
    }
}
