package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

// Flow operators under the names the view models build them by; each forwards to the served
// kotlinx-coroutines operator.

/** The empty coroutine context (no dispatcher, no job) under the name callers pass. */
object NoContext : CoroutineContext by EmptyCoroutineContext

/** BufferOverflow's policies under the name callers pass; [real] is the served constant. */
enum class OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    val real: BufferOverflow get() = BufferOverflow.valueOf(name)
}

/** SharingStarted.WhileSubscribed(stopTimeout, replayExpiration). */
class WhileSubscribedPolicy(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    StartPolicy(stopTimeoutMillis, replayExpirationMillis)

/** A distinct-until-changed flow: consecutive values the operator finds equivalent are dropped. */
class DistinctFlow(upstream: Flow<Any?>) : Flow<Any?> by upstream

/**
 * transformLatest: [value] runs for each value of [flow]; a new value cancels the run still
 * going for the previous one. [context], capacity and overflow are the operator's flowOn/buffer.
 * [value] is a suspend (collector, value) block as Java hands it (Function3 with the
 * continuation last).
 */
class ScopedFlow(
    @JvmField val value: Function3<*, *, *, *>,
    @JvmField val flow: Flow<Any?>,
    context: CoroutineContext,
    capacity: Int,
    overflow: OverflowPolicy,
) : Flow<Any?> by flow.transformLatest<Any?, Any?>({ item -> runBlock(value, this, item) })
    .buffer(capacity, overflow.real)
    .flowOn(context)

@Suppress("UNCHECKED_CAST")
private suspend fun runBlock(block: Function3<*, *, *, *>, collector: FlowCollector<Any?>, item: Any?) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(collector, item, continuation) }
}

object FlowOps {
    /** The key selector that keys a value by itself. */
    @JvmField val identityKey: FallbackSize = FallbackSize(0.toByte())

    /**
     * Drops a value whose key ([keySelector]) [areEquivalent] finds equal to the previous value's
     * key.
     */
    @JvmStatic
    fun distinctBy(
        upstream: Flow<Any?>,
        keySelector: Function1<Any?, Any?>,
        areEquivalent: Function2<Any?, Any?, Any?>,
    ): DistinctFlow = DistinctFlow(
        upstream.distinctUntilChanged { old, new -> areEquivalent.invoke(keySelector.invoke(old), keySelector.invoke(new)) as Boolean },
    )
}
