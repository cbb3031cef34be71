/*
 * Runs two single-step suspend bodies over a ScopedFlow host. Variant 0 calls host.value with the
 * collector and the stored second value. Variant 1 invokes host.flow with a Block that wraps a
 * fresh holder, the scope, the host and the collector. started marks that the one suspending call
 * was made, so a resume only checks the result and returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.jvm.internal.Ref

/**
 * Variant 0 hands the stored value to the host's transform; variant 1 collects the host's
 * upstream flow within the given scope.
 */
class ChannelSyncCoroutine private constructor(
    @JvmField val variant: Byte,
    @JvmField val host: ScopedFlow,
    @JvmField val flowHolder: FlowCollector<Any?>,
    @JvmField var second: Any?,
    completion: Completion?
) : SuspendingBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False until the body has made its single call; after that, a resume only rethrows a failed
     * result.
     */
    @JvmField
    var started = false

    constructor(host: ScopedFlow, flowHolder: FlowCollector<Any?>, second: Any?, completion: Completion?) :
        this(0, host, flowHolder, second, completion)

    constructor(host: ScopedFlow, flowHolder: FlowCollector<Any?>, completion: Completion?) :
        this(1, host, flowHolder, null, completion)

    /**
     * Variant 0 keeps this instance's second value and ignores value. Variant 1 stores value, the
     * CoroutineScope, in second.
     */
    override fun create(completion: Completion?, value: Any?): Completion =
        when (variant.toInt()) {
            0 -> ChannelSyncCoroutine(host, flowHolder, second, completion)
            else -> ChannelSyncCoroutine(host, flowHolder, completion).also {
                it.second = value
            }
        }

    /**
     * p2 is the completion and p1 the value for create; the copy starts at once with a Unit
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Completion?, p1) as ChannelSyncCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = host.value
                    val r = second
                    // started is set before the call so that a later resume takes the result-check
                    // path.
                    this.started = true
                    // If the call returns without suspending, outcome stays Unit.
                    if (collector.invoke(flowHolder, r, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val scope = second as CoroutineScope?
                val started = started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A new holder is made for each run and is shared with the block passed to the
                    // flow.
                    val holder = Ref.ObjectRef<Any?>()
                    val source = host
                    val flow = source.flow
                    val block = Block(holder, scope, source, flowHolder, 0.toByte())
                    // second is cleared before suspending because the scope is now held only by
                    // the Block.
                    second = null
                    this.started = true
                    if (flow.invoke(block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
