package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BranchingStep(
    @JvmField val step: Flow<Any?>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val mode: Byte
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 (CombinedPairFlow) merges step with first as a second flow; other modes wrap the collector, with
        // mode 1 and all other values casting first and second differently.
        when (mode.toInt()) {
            0 -> CombinedPairFlow(step, first, second).collect(collector)
            1 -> step.collect(ReCollector(collector, first as SourceState, second as (Any?) -> Any?, 3))
            else -> step.collect(ReCollector(collector, first as TaggedSource, second as String, 5))
        }
    }
}
