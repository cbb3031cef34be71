/*
 * A flow that collects the target through a TransformingCollector wrapping the downstream
 * collector, given 1 when kind is zero and 2 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendingCallAdapter(private val target: SourceFlow, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 0.toByte()) {
            target.collect(TransformingCollector(collector, 1))
        } else {
            target.collect(TransformingCollector(collector, 2))
        }
    }
}
