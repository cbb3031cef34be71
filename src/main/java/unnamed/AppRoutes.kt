package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The app's navigation routes that carry no serializer of their own in the tree. Navigation finds
// a route's serializer through serializer() on the object or on the class's Companion; the serial
// names share the prefix of the given Home/HealthConnectSetup/Onboarding routes.

private const val PREFIX = "example.openwatch.navigation."

/** Serializer of a route object: no elements, decoding yields the object itself. */
private class RouteObjectSerializer<T : Any>(name: String, private val instance: T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(PREFIX + name)
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {}
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        while (decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) Unit
        instance
    }
}

/** Serializer of a route with one String argument. */
private class OneArgSerializer<T : Any>(name: String, private val arg: String, private val read: (T) -> String,
                                        private val make: (String) -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(PREFIX + name) {
        element(arg, String.serializer().descriptor)
    }
    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, read(value)) }
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var value: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> value = decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw IllegalArgumentException("unknown element $index")
            }
        }
        make(value ?: throw IllegalArgumentException("missing $arg"))
    }
}

/** The home screen (sync, watches, scale, app sections); the start destination after onboarding. */
data object Home {
    fun serializer(): KSerializer<Home> = RouteObjectSerializer("Home", Home)
}

/** Set by the OpenLink consent intent: no screen is pushed, the current one stays. */
data object NoRoute

/** The privacy/welcome page shown before onboarding (drawn with the privacy top bar). */
data object WelcomeDestination {
    fun serializer(): KSerializer<WelcomeDestination> = RouteObjectSerializer("Welcome", WelcomeDestination)
}

data object ProfileRoute {
    fun serializer(): KSerializer<ProfileRoute> = RouteObjectSerializer("Profile", ProfileRoute)
}

/** The app's settings page; DefaultLocalProvider hands out its serializer under this serial name. */
data object Settings {
    fun serializer(): KSerializer<Settings> = RouteObjectSerializer("Settings", Settings)
}

/** The list of watches. */
data object DevicesRoute {
    fun serializer(): KSerializer<DevicesRoute> = RouteObjectSerializer("Devices", DevicesRoute)
}

/** The detail page of one stored watch. */
data class WatchDetailRoute(@JvmField val deviceId: String) {
    companion object {
        fun serializer(): KSerializer<WatchDetailRoute> =
            OneArgSerializer("WatchDetail", "deviceId", WatchDetailRoute::deviceId, ::WatchDetailRoute)
    }
}

/** The settings of one stored watch. */
data class WatchSettingsRoute(@JvmField val deviceId: String) {
    companion object {
        fun serializer(): KSerializer<WatchSettingsRoute> =
            OneArgSerializer("WatchSettings", "deviceId", WatchSettingsRoute::deviceId, ::WatchSettingsRoute)
    }
}

/** Pairing a watch of one kind ("GARMIN", "WEAROS": the keys of the pairing handlers). */
data class WatchPairingRoute(@JvmField val type: String) {
    companion object {
        fun serializer(): KSerializer<WatchPairingRoute> =
            OneArgSerializer("WatchPairing", "type", WatchPairingRoute::type, ::WatchPairingRoute)
    }
}

/**
 * Sending a point to a watch, opened from a shared text or a geo link. [unreadable] marks shared
 * text in which no coordinates were found (the screen says so). Its serializer is
 * WatchSendPointSerializer: the five fields, each optional (the first four nullable).
 */
data class WatchSendPoint(
    @JvmField val deviceId: String?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val name: String?,
    @JvmField val unreadable: Boolean,
) {
    /** The decoder's form: fields whose bit in [seenMask] is clear take their defaults. */
    constructor(seenMask: Int, deviceId: String?, latitude: Double?, longitude: Double?, name: String?, unreadable: Boolean) :
        this(
            if (seenMask and 1 != 0) deviceId else null,
            if (seenMask and 2 != 0) latitude else null,
            if (seenMask and 4 != 0) longitude else null,
            if (seenMask and 8 != 0) name else null,
            seenMask and 16 != 0 && unreadable,
        )

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<WatchSendPoint> = WatchSendPointSerializer.INSTANCE as KSerializer<WatchSendPoint>
    }
}

/** The scales page: the stored scale's card and the add-scale flow (WeightScaleUtils.ScaleSetupScreen). */
data object ScalesRoute {
    fun serializer(): KSerializer<ScalesRoute> = RouteObjectSerializer("Scales", ScalesRoute)
}

/**
 * The stored scale's settings (ScaleScreenUtils.SettingsScreen); its argument is named as
 * DeviceRoute's, from which the settings' view model reads the device.
 */
data class ScaleSettingsRoute(@JvmField val deviceId: String) {
    companion object {
        fun serializer(): KSerializer<ScaleSettingsRoute> =
            OneArgSerializer("ScaleSettings", "deviceId", ScaleSettingsRoute::deviceId, ::ScaleSettingsRoute)
    }
}
