package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * BranchingStep's mode 0, moved out (the other modes cannot be built yet): [step] combined with
 * the flow [first], each pair of latest values through [second], a suspend (a, b) -> value.
 */
class CombinedPairFlow(
    @JvmField val step: Flow<Any?>,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        h9.u(
            collector,
            sl.l,
            CombineTransform(second as (Any?, Any?, Any?) -> Any?, null, 4),
            arrayOf(step, first as Flow<Any?>)
        )
    }
}
