/*
 * Sleeps for delayMillis minus the number returned by the holder's second element, floored at
 * zero, then polls the next waiter for key under the third element's lock and completes its
 * signal.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedRelease(
    private val delayMillis: Long,
    private val request: WearDataHolder,
    private val key: QueueState,
) {
    suspend operator fun invoke() {
        val supplier = request.second as Function0<*>
        val remaining = delayMillis - (supplier.invoke() as Number).toLong()
        val wait = if (remaining < 0L) 0L else remaining
        delay(wait)
        val pending = synchronized(request.third!!) {
            request.pollNextWaiter(key)
        }
        if (pending != null) {
            pending.signal.complete(Unit)
        }
    }
}
