package unnamed

import kotlin.time.DurationUnit

/** The find-my-watch reply status (OK, ERROR, UNKNOWN). */
typealias FindStatus = SyncStatus2

/** Find-my-watch protobuf requests and replies, in the units the find action works in. */
object FindProtocol {
    /** The request that makes the watch ring for [timeoutMillis] (sent in whole seconds). */
    @JvmStatic
    fun startRequest(timeoutMillis: Long): ByteArray =
        ResponseCodec.buildTimeRequest(DurationMath.toDuration(timeoutMillis, DurationUnit.MILLISECONDS))

    /** The status of a find reply; null or unreadable replies are UNKNOWN. */
    @JvmStatic
    fun parseStatus(reply: ByteArray?): FindStatus = ResponseCodec.parseStatus(reply)
}
