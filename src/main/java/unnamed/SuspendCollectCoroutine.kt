/*
 * Runs a three-argument suspend body. invoke takes a DataBuilder, a PointerOffset and a
 * completion, and starts a fresh copy carrying the builder and the packed offset. On the first run
 * the body launches an EventJob in client, then awaits the builder for a Boolean. It then launches
 * ToggleEnabledSuspend with that Boolean. A resume after the await checks the result and reaches
 * the same second launch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendCollectCoroutine(
    @JvmField val client: CoroutineScope,
    @JvmField val handler: ValueState,
    @JvmField val binding: EventChannelHolder,
    completion: Completion?
) : SuspendingBlock(3, completion), Invokable3 {
    @JvmField
    var started = false

    /**
     * Set by invoke on the new copy; the first run requires it to be non-null.
     */
    @JvmField
    var collector: DataBuilder? = null

    /**
     * Holds the packed PointerOffset value given to invoke, which is passed to the EventJob.
     */
    @JvmField
    var threshold = 0L

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val builder = p1 as DataBuilder?
        val packed = (p2 as PointerOffset).packed
        val completion = p3 as Completion?
        return SuspendCollectCoroutine(client, handler, binding, completion).also {
            it.collector = builder
            it.threshold = packed
        }.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome = result
        val client = client
        if (started) {
            if (!started) {
                CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val collector = collector
            val threshold = threshold
            // The EventJob is launched before awaiting, so it runs alongside the wait rather than
            // after it.
            Launching.launch(client, null, null, EventJob(handler, threshold, binding, null, 2.toByte()), 3)
            this.started = true
            // started is set before awaiting so that a resume skips the first launch.
            outcome = collector!!.await(this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) return suspended
        }
        val bool = outcome as Boolean
        // The awaited Boolean decides the value handed to ToggleEnabledSuspend.
        Launching.launch(client, null, null, ToggleEnabledSuspend(handler, bool, binding, null), 3)
        return Unit
    }
}
