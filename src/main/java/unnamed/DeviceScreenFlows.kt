package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A device screen's state: the stored device of its route (null once removed), the key of the
 * integration that serves it ("BLE_STANDARD", "GARMIN", "WEAROS", "XIAOMI"), the screen's handler
 * for that key (null when the screen has none), and the integration's live state of the device
 * (null until its first value).
 */
data class DeviceScreenState(
    @JvmField val device: AccountItem?,
    @JvmField val type: String?,
    @JvmField val handler: Any?,
    @JvmField val live: Any?,
)

object DeviceScreenFlows {
    /**
     * Follows the device [deviceId] in the store; for each new form of it, the integration that
     * handles it is looked up and its observe flow followed.
     */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun deviceState(
        devices: BleDeviceRepository,
        integrations: DeviceMetadataIndex,
        handlers: Map<*, *>,
        deviceId: String,
    ): Flow<DeviceScreenState> =
        devices.devicesFlow
            .map { stored -> DeviceRoute.find(stored, deviceId) }
            .distinctUntilChanged()
            .flatMapLatest { device ->
                val entry = device?.let { d -> integrations.suppliers.entries.firstOrNull { it.value.handles(d) } }
                if (device == null || entry == null) {
                    flowOf(DeviceScreenState(device, null, null, null))
                } else {
                    val handler = handlers[entry.key]
                    entry.value.observe(device)
                        .map<Any?, DeviceScreenState> { DeviceScreenState(device, entry.key, handler, it) }
                        .onStart { emit(DeviceScreenState(device, entry.key, handler, null)) }
                }
            }
}
