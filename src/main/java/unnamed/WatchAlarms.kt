package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The route of a watch's alarms page: the stored watch's id. Its serializer is
 * WatchAlarmsSerializer (deviceId, required).
 */
data class WatchAlarms(@JvmField val deviceId: String) {
    /** The decoder's form: bit 1 of [seenMask] marks deviceId as decoded; without it the field is missing. */
    constructor(deviceId: String?, seenMask: Int) : this(decoded(deviceId, seenMask))

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<WatchAlarms> = WatchAlarmsSerializer.INSTANCE as KSerializer<WatchAlarms>

        @OptIn(InternalSerializationApi::class)
        private fun decoded(deviceId: String?, seenMask: Int): String {
            if (seenMask and 1 == 0 || deviceId == null) {
                throwMissingFieldException(seenMask, 1, WatchAlarmsSerializer.INSTANCE.descriptor)
            }
            return deviceId!!
        }
    }
}
