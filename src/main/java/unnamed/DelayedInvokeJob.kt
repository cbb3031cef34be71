package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvokeJob(
    private val delayMillis: Long,
    private val owner: WearDataHolder,
    private val target: QueueState,
    private val step: RunningWork,
    private val retries: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delayMillis is a point in time on the owner's clock; wait until it is reached
        val now = ((owner.second as () -> Any).invoke() as Number).toLong()
        val remaining = delayMillis - now
        // A passed deadline waits zero, so a deadline of 1000 at time 1200 dispatches at once.
        val wait = if (remaining < 0L) 0L else remaining
        delay(wait)
        val te = LeaseGenerationCheck(step, retries)
        owner.closeLeaseIf(target, step, te)
    }
}
