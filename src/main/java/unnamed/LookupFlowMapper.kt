package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class LookupFlowMapper(
    val next: FlowCollector<Any?>,
    val key: DeviceSelection,
    val kind4: Byte
) : FlowCollector<Any?> {
    // kind4 0 picks the first matching device from a list, any other value looks it up in a map
    override suspend fun emit(value: Any?) {
        when (kind4.toInt()) {
            0 -> {
                var match: Any? = null
                // The first device whose id matches wins; with no match null is emitted.
                for (item in value as List<*>) {
                    if ((item as Device).id == key.deviceId) {
                        match = item
                        break
                    }
                }
                next.emit(match)
            }
            else -> next.emit((value as Map<*, *>)[key.deviceId])
        }
    }
}
