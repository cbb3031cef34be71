package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the watch pairing screen shows: the scanned watches not stored yet, and whether it scans. */
data class WatchPairingUiState(
    @JvmField val type: String,
    @JvmField val found: List<DeviceEntry>,
    @JvmField val scanning: Boolean,
)

/**
 * Pairing a watch of one kind (DependencyProvider kind 16): the route's type ("GARMIN", "WEAROS")
 * picks the handler; the scan lists the watches in range that the device store does not hold yet.
 * The chooser of the companion device pairing (MainActivity's registration) confirms the pairing.
 */
internal class WatchPairingViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val scanner: BleScanner,
    @JvmField val handlers: Map<*, *>,
    @JvmField val pairing: CompanionPairing,
) : ViewModel() {
    @JvmField
    val type: String =
        (AppHelpers.toNavArgsMap(savedStateHandle, WatchPairingRoute::class) as WatchPairingRoute).type

    /** The handler of this kind of watch; null when no handler is registered for the type. */
    @JvmField
    val handler: Any? = handlers[type]

    private val scanning = MutableStateFlow(false)

    @JvmField
    val state: StateFlow<WatchPairingUiState> =
        combine(scanner.deviceState, devices.devicesFlow, scanning) { found, stored, isScanning ->
            // A watch already stored is not offered again.
            WatchPairingUiState(type, unstoredEntries(found, stored), isScanning)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), WatchPairingUiState(type, emptyList(), false))

    fun startScan() {
        scanner.startScan()
        scanning.value = true
    }

    fun stopScan() {
        scanner.stopScan()
        scanning.value = false
    }

    /** Scans again from the start: the running scan is stopped and a new one started. */
    fun refresh() {
        stopScan()
        startScan()
    }

    /**
     * Pairs a scanned watch: the scan stops, the Garmin handler has the system associate it (the
     * chooser), and once the user confirms, the device store keeps it as a Garmin watch under its
     * name (its address when it has none) and the companion manager observes its presence. Other
     * kinds' handlers pair nothing here.
     */
    fun pair(entry: DeviceEntry) {
        val garmin = handler as? GarminDeviceHandler ?: return
        stopScan()
        garmin.associate(entry.address, pairing) { result ->
            if (result != null) viewModelScope.launch(Dispatchers.IO) {
                BleDeviceRepository.addDevice(devices, entry.name ?: entry.address, entry.address, null, emptySet<Any>(),
                    DeviceKind.DEFAULT, DeviceVariant.GARMIN)
                garmin.client.companionManager.observePresence(entry.address)
            }
            Unit
        }
    }

    override fun onCleared() {
        if (scanning.value) stopScan()
    }
}
