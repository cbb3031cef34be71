package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * One device integration (standard BLE sensors, Garmin, Wear OS, the Xiaomi scale), registered
 * under its key (the DeviceVariant code) in ServiceProvider's supplier map. Each serves the
 * devices of the registry (Device, the devices-table row) that belong to it.
 */
interface DeviceSupplier {
    /** The key the integration is registered under ("BLE_STANDARD", "GARMIN", ...). */
    val id: String

    /** What the device offers through this integration (the integration's own enum constants). */
    fun supportedFeatures(deviceFeatures: Device): Set<*>

    /** Forgets the device on this integration's side; forceSync is handed on by the caller. */
    suspend fun removeDevice(deviceFeatures: Device, forceSync: Boolean)

    /** Whether this integration serves the device. */
    fun handles(deviceFeatures: Device): Boolean

    /** The device's live state while collected. */
    fun observe(deviceFeatures: Device): Flow<*>
}
