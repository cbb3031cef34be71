package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * A flow built from three values. Kind 0 (the add-scale screen): the latest values of two flows
 * joined by a suspend function of both. Kind 2 (the watch device screen): each change of the auto-sync
 * scheduler's settings version gives the device's interval again.
 */
class TripleFlow(first: Any?, second: Any?, third: Any?, kind: Byte) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val flow: Flow<Any?> = when (kind.toInt()) {
        0 -> combine(first as Flow<*>, second as Flow<*>, third as suspend (Any?, Any?) -> Any?)
        2 -> (first as Flow<*>).map { (second as AutoSyncScheduler).intervals.modeFor(third as String) }
        else -> throw AssertionError(kind)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
