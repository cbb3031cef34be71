package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The Garmin watch panel's route argument as PermissionViewModel reads it from its saved state:
 * the watch the panel is for ([packageName] keeps the name the view model reads). The panel uses
 * it as the watch's address (matched against the stored devices' addresses and the device state
 * store's key). It decodes like the app's device routes, from the one "deviceId" argument
 * (DeviceRoute's form).
 */
class PermissionArgs(@JvmField val packageName: String) {
    companion object {
        fun serializer(): KSerializer<PermissionArgs> = Serializer
    }

    private object Serializer : KSerializer<PermissionArgs> {
        override val descriptor: SerialDescriptor = DeviceRoute.serializer().descriptor

        override fun serialize(encoder: Encoder, value: PermissionArgs) =
            DeviceRoute.serializer().serialize(encoder, DeviceRoute(value.packageName))

        override fun deserialize(decoder: Decoder): PermissionArgs =
            PermissionArgs(DeviceRoute.serializer().deserialize(decoder).deviceId)
    }
}
