package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * A flow built from three values. Kind 2 (the watch device screen): each change of the auto-sync
 * scheduler's settings version gives the device's interval again.
 */
class TripleFlow(first: Any?, second: Any?, third: Any?, kind: Byte) : Flow<Any?> {
    private val flow: Flow<Any?> = when (kind.toInt()) {
        2 -> (first as Flow<*>).map { (second as AutoSyncScheduler).intervals.modeFor(third as String) }
        else -> throw AssertionError(kind)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
