/*
 * Hands the collector and the steps array to h9.u, together with an ArrayFactory and a
 * MergeCoroutine built for the same steps; mode 0 tags both helpers with 0, any other mode with 1.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendStepRunner(
    @JvmField val steps: Array<Flow<Any?>>,
    @JvmField val mode: Byte
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode.toInt()) {
            0 -> h9.u(
                collector,
                ArrayFactory(steps, 0),
                MergeCoroutine(3, null, 0),
                steps
            )
            else -> h9.u(
                collector,
                ArrayFactory(steps, 1),
                MergeCoroutine(3, null, 1),
                steps
            )
        }
    }
}
