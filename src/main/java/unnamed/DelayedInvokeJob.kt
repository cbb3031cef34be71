package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedInvokeJob(
    private val delayMillis: Long,
    private val owner: WearDataHolder,
    private val target: RunningWork,
    private val step: WorkStep,
    private val retries: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delayMillis is a point in time on the owner's clock; wait until it is reached
        val now = (owner.clock.invoke() as Number).toLong()
        val remaining = delayMillis - now
        // A passed deadline waits zero, so a deadline of 1000 at time 1200 dispatches at once.
        val wait = if (remaining < 0L) 0L else remaining
        pz2.s(wait)
        val te = StateHolder3(step, retries, 1)
        owner.dispatch(target, step, te)
    }
}
