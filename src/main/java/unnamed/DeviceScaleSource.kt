package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The Xiaomi scale integration (ServiceProvider case 65): its devices are those of the XIAOMI
 * variant, served by the scale listener. Weigh-ins reach Health Connect while the listener runs,
 * so the scale offers none of the on-demand features (sync, find, live readings).
 */
class DeviceScaleSource(
    val controller: ScaleListenerController,
    val repository: BleDeviceRepository,
) : DeviceSupplier {
    override val id: String = DeviceVariant.XIAOMI.code

    override fun supportedFeatures(deviceFeatures: Device): Set<DeviceFeature> = emptySet()

    /** Forgetting the listened scale stops the listener and clears the saved scale. */
    override suspend fun removeDevice(deviceFeatures: Device, forceSync: Boolean) {
        val saved = controller.store.state.value.address
        if (saved != null && saved.equals(deviceFeatures.address, ignoreCase = true)) {
            controller.stopListening()
        }
    }

    override fun handles(deviceFeatures: Device): Boolean = FilterUtils.matches(deviceFeatures)

    /** The listener's state (listening, Bluetooth off, permission missing...). */
    override fun observe(deviceFeatures: Device): Flow<*> = controller.scanStateValue
}
