package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * A flow mapped from another. Kind 2 (the add-scale screen): the stored devices give the scale
 * device, the first one the scale listener's filter accepts (null without one).
 */
class FlowTransform(upstream: Flow<*>, kind: Byte) : Flow<Any?> {
    private val flow: Flow<Any?> = when (kind.toInt()) {
        2 -> upstream.map { devices -> (devices as List<*>).firstOrNull { FilterUtils.matches(it as AccountItem) } }
        else -> throw AssertionError(kind)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
