/*
 * Sends one settings request over a transport and waits for its reply. invoke subscribes to the
 * transport's replies and raw errors before the send starts. One shared deferred is completed by
 * the first accepted reply or the first non-null error, and invoke returns that value, or null
 * once the reply timeout expires. forwardReply decides whether a reply belongs to this request by
 * its message type and, when one is expected, its screen id.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class GarminSettingsRequest(
    private val transport: ChannelSender,
    messageType: Int,
    private val expectedScreen: Int?,
    private val payload: ByteArray,
    private val tag: String
) {
    private val messageType: Byte = messageType.toByte()

    suspend operator fun invoke(scope: CoroutineScope): ByteArray? {
        val deferred = CompletableDeferred<ByteArray?>()
        // Started undispatched so this collector is already subscribed before sendJob, which is
        // dispatched normally, can transmit and provoke a reply.
        val responseJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transport.responses.collect { data ->
                forwardReply(deferred, messageType.toInt(), expectedScreen, data)
            }
        }
        val errorJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transport.rawErrors.collect { data ->
                if (!deferred.isCompleted && data != null) {
                    deferred.complete(data)
                }
            }
        }
        val sendJob = scope.launch {
            transport.send(payload, tag, true)
        }
        try {
            // The deferred is only ever completed with non-null data, so a null result here means
            // the timeout expired.
            return withTimeoutOrNull(GarminSettingsCodec.REPLY_TIMEOUT_MS) {
                deferred.await()
            }
        } finally {
            // Runs on every exit, including timeout and caller cancellation, so none of the three
            // jobs outlives the call.
            responseJob.cancel(null)
            errorJob.cancel(null)
            sendJob.cancel(null)
        }
    }

    companion object {
        /**
         * tag carries the message type: a reply is accepted only if its unwrapped payload parses
         * into fields that contain that tag, and the deferred receives the raw, still-wrapped
         * data.
         */
        fun forwardReply(deferred: CompletableDeferred<ByteArray?>, tag: Int, expectedScreen: Int?, data: ByteArray?) {
            if (!deferred.isCompleted) {
                if (data != null) {
                    val bs = GarminSettingsCodec.unwrap(data)
                    if (bs != null) {
                        val field = WeightScaleUtils.findByTag(tag, WeightScaleUtils.parseProtoFields(bs))
                        if (field != null) {
                            if (expectedScreen != null) {
                                val bs2 = GarminSettingsCodec.unwrap(data)
                                // Screen id sits at a nested field whose tag depends on the message type.
                                val integer = bs2?.let {
                                    WeightScaleUtils.findByTag(tag, WeightScaleUtils.parseProtoFields(it))
                                }?.bytes?.let {
                                    WeightScaleUtils.findByTag(if (tag == 6) 3 else 2, WeightScaleUtils.parseProtoFields(it))
                                }?.bytes?.let {
                                    WeightScaleUtils.findByTag(1, WeightScaleUtils.parseProtoFields(it))
                                }?.varint?.toInt()
                                // Example: for type 6 with expected screen 4, the path is field 6,
                                // then 3, then 1; a value of 2 drops the reply, while 4 or a
                                // missing path accepts it.
                                if (integer != null && integer != expectedScreen) {
                                    val level = LogTag.level
                                    StringBuilder("[GARMIN-SETTINGS] ignoring a reply about screen ")
                                        .append(integer).append(" while waiting for ").append(expectedScreen)
                                    val level2 = LogTag.level
                                    return
                                }
                            }
                            deferred.complete(data)
                        }
                    }
                }
            }
        }
    }
}
