package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The flows PermissionViewModel builds the Garmin panel from. Kind 9: the live heart rate the
 * live-readings snapshot ([source]) holds for the watch [deviceId], null while the snapshot is of
 * another watch or has none. Kind 7: [flows] combined, each set of latest values through
 * [transform].
 */
class FlowBuilder private constructor(
    private val source: StateFlow<*>?,
    private val deviceId: String?,
    private val flows: Array<Flow<Any?>>?,
    private val transform: CombineTransform?,
    private val kind: Byte,
) : Flow<Any?> {
    constructor(source: StateFlow<*>, deviceId: String, kind: Byte) : this(source, deviceId, null, null, kind)

    constructor(flows: Array<Flow<Any?>>, transform: CombineTransform, kind: Byte) : this(null, null, flows, transform, kind)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind.toInt() == 7) {
            h9.u(collector, sl.l, transform!!, flows!!)
        } else {
            source!!.collect { snapshot ->
                val readings = snapshot as GarminRealtimeState
                collector.emit(if (readings.deviceId == deviceId) readings.heartRateBpm else null)
            }
        }
    }
}
