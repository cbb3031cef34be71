package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The one argument a device screen's route carries: the stored device's id. A view model reads it
 * from its SavedStateHandle (AppHelpers.toNavArgsMap), whichever device route opened the screen.
 */
class DeviceRoute(@JvmField val deviceId: String) {
    companion object {
        fun serializer(): KSerializer<DeviceRoute> = Serializer

        /** The route's device id, read from a view model's saved state. */
        fun idFrom(savedStateHandle: SavedStateHandle): String =
            (AppHelpers.toNavArgsMap(savedStateHandle, DeviceRoute::class) as DeviceRoute).deviceId

        /** The stored device with [deviceId] in a value of the devices flow, or null. */
        fun find(stored: Any?, deviceId: String): AccountItem? =
            (stored as? List<*>).orEmpty().firstOrNull { (it as? AccountItem)?.id == deviceId } as AccountItem?
    }

    private object Serializer : KSerializer<DeviceRoute> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(DeviceRoute::class.java.name) {
            element("deviceId", String.serializer().descriptor)
        }

        override fun serialize(encoder: Encoder, value: DeviceRoute) =
            encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.deviceId) }

        override fun deserialize(decoder: Decoder): DeviceRoute = decoder.decodeStructure(descriptor) {
            var deviceId: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> deviceId = decodeStringElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw IllegalArgumentException("unknown element $index")
                }
            }
            DeviceRoute(deviceId ?: throw IllegalArgumentException("missing deviceId"))
        }
    }
}
