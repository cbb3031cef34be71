package unnamed

import kotlin.coroutines.Continuation

/**
 * The open link to a watch as the senders see it. [sendFile] is called from hand-written state
 * machines, so it takes the continuation itself and may return COROUTINE_SUSPENDED.
 */
interface DeviceClient {
    /** Puts [bytes] on the watch of [account] as a file of [type]; the result is the link's outcome. */
    fun sendFile(account: Device?, type: DataType, bytes: ByteArray, options: TransferOptions?, continuation: Continuation<Any?>): Any?
}
