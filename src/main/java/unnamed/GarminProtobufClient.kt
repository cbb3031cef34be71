/*
 * Matches outgoing protobuf requests to their replies over a byte-frame transport, cutting large
 * payloads into 375-byte slices and joining incoming fragments back together. request stores a
 * deferred under a 16-bit id and sends the first slice through sendFrames, then waits.
 * handleStatus sends each further slice when the device acknowledges the previous offset.
 * reassembleChunk acknowledges each fragment and buffers slices per request id until their sizes
 * reach the total. It then passes the joined bytes to dispatchMessage, which completes a waiting
 * request by id or by filter, or else hands them to the unsolicited callbacks.
 */
package unnamed

import android.util.Log
import java.io.ByteArrayOutputStream
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.MessageCodec.buildSimpleRequest
import unnamed.MessageCodec.buildTimedRequest

/**
 * Request/response layer for Garmin protobuf service calls.
 * Outgoing frames are sent through [transport]; incoming messages and fragment frames
 * are fed in via [dispatchMessage] and [reassembleChunk].
 */
class GarminProtobufClient(private val transport: suspend (ByteArray) -> Unit) {

    /**
     * Picks the acknowledgement for a single-fragment frame: true sends a timed request carrying
     * the id and offset 0, false sends a simple request with only the type; multi-fragment acks
     * always use the timed form.
     */
    var useExtendedHeader: Boolean = true

    private var nextRequestId = 0
    /**
     * Entries exist only while request() is running, because its finally block removes them.
     */
    private val pendingResponses = mutableMapOf<Int, CompletableDeferred<ByteArray?>>()
    /**
     * Filters are consulted only when no pending id matches the incoming response.
     */
    private val pendingFilters = mutableMapOf<Int, (ByteArray) -> Boolean>()
    /**
     * Request id to offset to slice; a repeated offset overwrites the earlier slice.
     */
    private val chunkBuffers = mutableMapOf<Int, MutableMap<Long, ByteArray>>()
    /**
     * Keyed by frame type and id, so an outgoing request and a response with the same id stay
     * separate.
     */
    private val pendingChunks = mutableMapOf<Pair<Int, Int>, PendingChunk>()

    /**
     * Both callbacks run for every unmatched message, this one first, and it also receives the id.
     */
    var unsolicitedListener: ((Int, ByteArray) -> Unit)? = null
    var unsolicitedFilter: ((ByteArray) -> Unit)? = null

    /**
     * External callers always dispatch as a response.
     */
    fun dispatchMessage(requestId: Int, payload: ByteArray) = dispatchMessage(requestId, payload, true)

    private fun dispatchMessage(requestId: Int, payload: ByteArray, isResponse: Boolean) {
        // Device-initiated requests skip both lookups and always reach the unsolicited callbacks,
        // even when their id matches a pending request.
        val pending = if (isResponse) pendingResponses[requestId] else null
        if (pending != null) {
            Log.d(TAG, "[GARMIN-PB] ← #$requestId (${payload.size}B)")
            pending.complete(payload)
            return
        }
        // The first filter returning true wins, checked in insertion order; a filter that throws
        // counts as false.
        val filterPair = if (!isResponse) null else pendingFilters.entries.firstOrNull { (_, filter) ->
            runCatching { filter(payload) }.getOrDefault(false)
        }
        if (filterPair != null) {
            pendingResponses[filterPair.key]?.complete(payload)
            return
        }
        // Builds a log summary of field numbers, nesting inner numbers for embedded messages, for
        // example "1:[2, 3]".
        val svcSummary = parseProtoFields(payload).map { f ->
            val nested = f.nested
            if (nested != null) {
                val inner = parseProtoFields(nested).map { it.fieldNumber }.distinct()
                "${f.fieldNumber}:$inner"
            } else f.fieldNumber.toString()
        }.distinct()
        Log.d(TAG, "[GARMIN-PB] ← unsolicited #$requestId (${payload.size}B) services=$svcSummary")
        unsolicitedListener?.invoke(requestId, payload)
        unsolicitedFilter?.invoke(payload)
    }

    // handles request (5043) and response (5044) fragment frames; returns false for any other type
    suspend fun reassembleChunk(h: Frame): Boolean {
        if (h.type != 5043 && h.type != 5044) return false
        val p = h.payload
        // A payload shorter than the 14-byte header cannot be parsed, so the fragment is
        // acknowledged and dropped.
        if (p.size < 14) {
            transport(buildSimpleRequest(h.type))
            return true
        }
        val r = ByteReader(p)
        val reqId = r.readShort()
        val offset = r.readInt()
        val total = r.readInt()
        val len = r.readInt()

        // Rejects slices that overrun the payload or the total; with total 1000 and len 375,
        // offset 750 fails because 750 > 625.
        if (len < 0L || offset < 0L || total < 0L || p.size.toLong() < 14L + len || offset > total - len) {
            transport(buildSimpleRequest(h.type))
            return true
        }
        val chunk = p.copyOfRange(14, 14 + len.toInt())

        // single-chunk fast path
        if (total == len && offset == 0L) {
            // The ack goes out before dispatch, so a listener that throws cannot stop it.
            if (useExtendedHeader) transport(buildTimedRequest(h.type, reqId, 0L))
            else transport(buildSimpleRequest(h.type))
            dispatchMessage(reqId, chunk, h.type == 5044)
            return true
        }

        val buffer = chunkBuffers.getOrPut(reqId) { mutableMapOf() }
        buffer[offset] = chunk
        transport(buildTimedRequest(h.type, reqId, offset))

        // Completion is judged by summed slice sizes rather than contiguity; for a total of 1000,
        // slices of 375, 375 and 250 complete it.
        val received = buffer.values.sumOf { it.size.toLong() }
        if (received < total) {
            Log.w(TAG, "[GARMIN-PB] ← #$reqId chunk $received/$total B")
            return true
        }

        val out = ByteArrayOutputStream()
        // Sorting by offset restores byte order whatever the arrival order was.
        for (k in buffer.keys.sorted()) {
            val blk = buffer.getValue(k)
            out.write(blk, 0, blk.size)
        }
        chunkBuffers.remove(reqId)
        dispatchMessage(reqId, out.toByteArray(), h.type == 5044)
        return true
    }

    private suspend fun sendFrames(type: Int, requestId: Int, payload: ByteArray) {
        // Payloads of up to 375 bytes fit in one frame and need no ACK tracking.
        if (payload.size <= 375) {
            transport(buildFrame(type, requestId, 0, payload))
        } else {
            val key = Pair(type, requestId)
            // Registered before sending so the first ACK can find it.
            pendingChunks[key] = PendingChunk(payload)
            // Ceiling division: 1000 bytes gives 1374 / 375 = 3 chunks.
            Log.d(TAG, "[GARMIN-PB] → #$requestId in ${(payload.size + 374) / 375} chunks")
            // Only the slice at offset 0 goes out here; handleStatus sends the rest.
            transport(buildFrame(type, requestId, 0, payload))
        }
    }

    // an ACK sends the next chunk of a pending payload; anything else fails the pending request
    suspend fun handleStatus(message: StatusMessage) {
        val requestId = message.requestId
        val offset = message.offset
        val protobufError = message.protobufError
        val status = message.status
        val key = if (requestId != null) Pair(message.type, requestId) else null
        // An ACK counts only when extra and protobufError are both absent or zero.
        if (status == StatusCode.ACK && (message.extra == null || message.extra == 0) && (protobufError == null || protobufError == 0)) {
            if (key != null) {
                val ps = pendingChunks[key] ?: return
                val data = ps.data
                // An ACK for a different offset is ignored so that a stale ACK cannot skip a
                // slice.
                if (offset != null && offset != ps.offset.toLong()) return
                // For 1000 bytes the offsets go 0, 375, 750; then 1125 is at least 1000, so the
                // entry is removed.
                val nextOffset = ps.offset + 375
                if (nextOffset >= data.size) {
                    pendingChunks.remove(key)
                } else {
                    ps.offset = nextOffset
                    transport(buildFrame(key.first, key.second, nextOffset, data))
                }
            }
            return
        }
        // Any non-ACK status abandons the remaining slices.
        if (key != null) pendingChunks.remove(key)
        val detail = buildString {
            append(status.name)
            if (protobufError != null) append(" protobufError=$protobufError")
            if (offset != null) append(" offset=$offset")
        }
        Log.w(TAG, "[GARMIN-PB] rejected #${requestId ?: "?"}: $detail")
        // The waiting request() call then throws DeviceException from await instead of returning
        // null.
        if (requestId != null) pendingResponses[requestId]?.completeExceptionally(DeviceException(detail))
    }


    /** Send [payload] as a request and return the raw response bytes, or null if none arrives in time; [service] only labels the log. */
    @JvmName("request")
    suspend fun request(
        payload: ByteArray, service: String?, timeout: Duration? = null, filter: ((ByteArray) -> Boolean)? = null
    ): ByteArray? {
        // Ids wrap from 65535 to 0 to fit the u16 field in the frame header.
        nextRequestId = (nextRequestId + 1) % 65536
        val reqId = nextRequestId
        val deferred = CompletableDeferred<ByteArray?>()
        pendingResponses[reqId] = deferred
        if (filter != null) pendingFilters[reqId] = filter

        Log.d(TAG, "[GARMIN-PB] → ${service ?: "request"} #$reqId (${payload.size}B)")

        try {
            sendFrames(5043, reqId, payload)
            // Null means the timeout elapsed; a DeviceException from handleStatus propagates
            // through here.
            val value = withTimeoutOrNull(timeout ?: RESPONSE_TIMEOUT) { deferred.await() }
            if (value == null) {
                val sec = (timeout ?: RESPONSE_TIMEOUT).toLong(DurationUnit.SECONDS)
                Log.w(TAG, "[GARMIN-PB] ✗ no reply to #$reqId within ${sec}s")
            }
            return value
        } finally {
            // Runs on every exit, including timeout and exception, so late frames for this id find
            // nothing registered.
            pendingResponses.remove(reqId)
            pendingFilters.remove(reqId)
            chunkBuffers.remove(reqId)
            pendingChunks.remove(Pair(5043, reqId))
        }
    }

    // sends a response to the device's request #requestId
    suspend fun respond(requestId: Int, payload: ByteArray) {
        Log.d(TAG, "[GARMIN-PB] → response #$requestId (${payload.size}B)")
        // Responses use type 5044 and reuse the device's id, so ACKs for their slices are keyed
        // apart from this client's own requests.
        sendFrames(5044, requestId, payload)
    }

    companion object {
        private const val TAG = "GarminProtobufClient"

        /**
         * Used whenever request() gets no timeout.
         */
        val RESPONSE_TIMEOUT: Duration = 10.toDuration(DurationUnit.SECONDS)

        /** Build a single transport-ready GARMIN frame wrapping one payload slice. */
        private fun buildFrame(type: Int, requestId: Int, offset: Int, data: ByteArray): ByteArray {
            // A slice covers at most 375 bytes starting at offset, and the last slice is shorter.
            val end = minOf(offset + 375, data.size)
            val chunk = data.copyOfRange(offset, end)
            val bw = ByteReader()
            // u16 request id, then u32 offset, total size and slice size: the 14-byte header
            // reassembleChunk reads.
            bw.writeShort(requestId)
            bw.writeInt(offset)
            bw.writeInt(data.size)
            bw.writeInt(chunk.size)
            bw.writeBytes(chunk)
            val frameBytes = bw.toByteArray()

            // 8 bytes are reserved beyond the payload for the header that writeHeader fills in.
            val framed = ByteReader(8 + frameBytes.size)
            writeHeader(framed, 0, type, frameBytes)
            // little-endian frame length in the first two bytes
            val n = framed.size + 2
            framed.array()[0] = n.toByte()
            framed.array()[1] = (n shr 8).toByte()
            return finishFrame(framed, null, 0)
        }
    }
}
