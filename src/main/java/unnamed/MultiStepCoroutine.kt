/*
 * Runs one of three one-step suspend bodies over an EventChannelHolder and a ValueState, with
 * label as a fixed mode rather than a resume point. Modes 0 and 1 collect the holder's channel
 * into a WatchFileSender built from a new list, the state and the mode. Mode 2 sends an
 * ActivityStopped event that wraps an ActivityStarted built from the state's packed offset.
 * started records that the body ran, so a resume only checks the result and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MultiStepCoroutine(
    @JvmField val obj: EventChannelHolder,
    @JvmField val obj2: ValueState,
    completion: Completion?,
    @JvmField val label: Byte
) : SuspendingBlock(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var started = false

    /**
     * Keeps the same mode and arguments, so each invoke runs a fresh copy bound to the new
     * completion.
     */
    override fun create(completion: Completion?, value: Any?): Completion =
        when (label) {
            0.toByte() -> MultiStepCoroutine(obj, obj2, completion, 0)
            1.toByte() -> MultiStepCoroutine(obj, obj2, completion, 1)
            else -> MultiStepCoroutine(obj, obj2, completion, 2)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Completion?, p1) as MultiStepCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val started = started
        if (started) {
            if (!started) {
                CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            } else ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            when (label) {
                0.toByte() -> {
                    val List = ArrayList<Any>()
                    val obj = obj
                    val obj2 = obj2
                    // The sender receives the new list, the state and mode 0; mode 1 differs only
                    // in that flag.
                    val sender = WatchFileSender(List, obj2, 0.toByte())
                    this.started = true
                    // Collection never completes here, so the block always reports suspension.
                    EventStream.collect(obj.channel, sender, this)
                    return COROUTINE_SUSPENDED
                }
                1.toByte() -> {
                    val ArrayList = ArrayList<Any>()
                    val holder = obj
                    val state = obj2
                    val sender = WatchFileSender(ArrayList, state, 1.toByte())
                    this.started = true
                    EventStream.collect(holder.channel, sender, this)
                    return COROUTINE_SUSPENDED
                }
                else -> {
                    TimeUtil.instance
                    // The state's current value must be a PointerOffset.
                    val offset = obj2.value as PointerOffset
                    val packed = offset.packed
                    val startedEvent = ActivityStarted(packed)
                    val stoppedEvent = ActivityStopped(startedEvent)
                    val holder = obj
                    this.started = true
                    // If send finishes without suspending, the body falls through to return Unit.
                    val sent = holder.send(stoppedEvent, this)
                    if (sent === COROUTINE_SUSPENDED) {
                        return sent
                    }
                }
            }
        }
        return Unit
    }
}
