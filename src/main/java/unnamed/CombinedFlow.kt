package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The view models' combine: kind 6 joins four flows through a suspend mapper of their four
 * latest values.
 */
class CombinedFlow(flows: Array<Flow<*>>, mapper: Any, @Suppress("UNUSED_PARAMETER") kind: Byte) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val flow: Flow<Any?> = combine(flows[0], flows[1], flows[2], flows[3], mapper as suspend (Any?, Any?, Any?, Any?) -> Any?)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
