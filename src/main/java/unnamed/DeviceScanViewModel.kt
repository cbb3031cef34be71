package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** What the scan screen shows: the devices in range that the device store does not hold yet. */
data class DeviceScanUiState(
    @JvmField val found: List<DeviceEntry>,
    @JvmField val scanning: Boolean,
)

/** The scanned entries whose address (any case) no stored device has. */
internal fun unstoredEntries(found: List<DeviceEntry>, stored: Any?): List<DeviceEntry> {
    val known = (stored as? List<*>).orEmpty().mapNotNull { (it as? AccountItem)?.address?.uppercase() }.toSet()
    return found.filter { it.address.uppercase() !in known }
}

/**
 * The scan for devices to add (DependencyProvider kind 3, the WatchScan route): the BLE scan's
 * results less the stored devices. The integrations (by device type) and the companion device
 * pairing are kept for the pairing that follows a pick.
 */
internal class DeviceScanViewModel(
    @JvmField val devices: BleDeviceRepository,
    @JvmField val integrations: DeviceMetadataIndex,
    @JvmField val scanner: BleScanner,
    @JvmField val pairing: CompanionPairing,
) : ViewModel() {
    private val scanning = MutableStateFlow(false)

    @JvmField
    val uiState: StateFlow<DeviceScanUiState> =
        combine(scanner.deviceState, devices.devicesFlow, scanning) { found, stored, isScanning ->
            DeviceScanUiState(unstoredEntries(found, stored), isScanning)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), DeviceScanUiState(emptyList(), false))

    fun startScan() {
        scanner.startScan()
        scanning.value = true
    }

    fun stopScan() {
        scanner.stopScan()
        scanning.value = false
    }

    override fun onCleared() {
        if (scanning.value) stopScan()
    }
}
