package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** kotlinx delay, also for the continuation bodies that pass their own continuation. */
object Delays {
    @JvmStatic
    suspend fun pause(millis: Long) = kotlinx.coroutines.delay(millis)

    /** COROUTINE_SUSPENDED, or Unit when there was nothing to wait for. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(millis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** kotlinx withTimeoutOrNull under the names the waiting code uses. */
object Timeouts {
    @JvmStatic
    suspend fun <T> runWithin(millis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(millis, block)
}
