package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// The flow steps of the Garmin integration's live readings (DeviceSyncRepository.observe).

/** A live reading as a HealthSample: kind 0 the heart rate (ValueMapper 1), kind 1 the steps (ValueMapper 2). */
class ReadingFlow(private val upstream: Flow<*>, kind: Byte) : Flow<Any?> {
    private val mapperKind: Byte = when (kind.toInt()) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("no reading step of kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ValueMapper(collector, this, mapperKind))
    }
}

/** Kind 0 passes every non-null item on (ValueMapper 0). */
class bv0(private val upstream: Flow<*>, kind: Byte) : Flow<Any?> {
    init {
        require(kind.toInt() == 0) { "no forwarding step of kind $kind" }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ValueMapper(collector, this, 0))
    }
}

/** Kind 0: the array's items, in order, as an Iterable (Array.asIterable). */
class el(private val items: Array<*>, kind: Byte) : Iterable<Any?> {
    init {
        require(kind.toInt() == 0) { "no iterable of kind $kind" }
    }

    override fun iterator(): Iterator<Any?> = items.iterator()
}

/** Kind 1: the flows merged (kotlinx merge), buffered with capacity and overflow, run in context. */
class tu(
    private val flows: Iterable<*>,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val onBufferOverflow: BufferOverflow,
    kind: Byte,
) : Flow<Any?> {
    init {
        require(kind.toInt() == 1) { "no merge of kind $kind" }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (flows as Iterable<Flow<Any?>>).merge().buffer(capacity, onBufferOverflow).flowOn(context).collect(collector)
    }
}

/** upstream.onStart(action). */
class mu0(
    private val action: suspend (FlowCollector<Any?>) -> Unit,
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.onStart { action(this) }.collect(collector)
    }
}

/**
 * Kind 8: the readings snapshots of the device given as arg (its id); kind 1: upstream.onCompletion
 * with the action given as arg.
 */
class FlowOperator(private val upstream: Flow<*>, private val arg: Any?, private val kind: Byte) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            8 -> {
                val deviceId = (arg as Device).id
                upstream.filter { (it as GarminRealtimeState).deviceId == deviceId }.collect(collector)
            }
            1 -> {
                val action = arg as suspend (FlowCollector<Any?>, Throwable?) -> Unit
                (upstream as Flow<Any?>).onCompletion { cause -> action(this, cause) }.collect(collector)
            }
            else -> throw IllegalArgumentException("no flow step of kind $kind")
        }
    }
}

/** The key a live reading is told apart by: kind 13 the heart rate and its time, kind 14 the steps and their time. */
class KeySelector(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as GarminRealtimeState
        return when (kind.toInt()) {
            13 -> Pair(state.heartRateBpm, state.heartRateAt)
            14 -> Pair(state.steps, state.stepsAt)
            else -> throw IllegalArgumentException("no key of kind $kind")
        }
    }
}
