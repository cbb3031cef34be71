package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A map step over [upstream]: each value goes through one ValueMapper kind. The kinds the Wear OS
 * integration uses: 4 makes the live heart-rate sample of a bpm number (ValueMapper 7), 5 turns
 * the watches' status map into "the watch app runs" per device id (ValueMapper 8).
 */
class TransformingFlow(private val upstream: Flow<*>, kind: Int) : Flow<Any?> {
    private val mapperKind: Byte = when (kind) {
        4 -> 7
        5 -> 8
        else -> throw IllegalArgumentException("no map step of kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ValueMapper(collector, this, mapperKind))
    }
}

/**
 * [upstream] forwarded through a ValueMapper kind that changes no value: kind 0 drops the nulls
 * (ValueMapper 0).
 */
class ForwardingFlow(private val upstream: Flow<*>, kind: Int) : Flow<Any?> {
    private val mapperKind: Byte = when (kind) {
        0 -> 0
        else -> throw IllegalArgumentException("no forwarding step of kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ValueMapper(collector, this, mapperKind))
    }
}
