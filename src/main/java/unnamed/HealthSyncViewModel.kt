package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** One stored device's Health Connect sync: the device, and what its last sync left pending. */
data class HealthSyncUiState(
    @JvmField val device: AccountItem?,
    @JvmField val outcome: MeasurementOutcome?,
)

/**
 * A stored device's health sync (DependencyProvider kind 5): the device of the screen's route and
 * the health sync's outcome for it (keyed by the device's address, as the sync keeps it; absent
 * when nothing is pending).
 */
class HealthSyncViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val integrations: DeviceMetadataIndex,
    @JvmField val healthSync: HealthSyncRepository,
) : ViewModel() {
    @JvmField
    val deviceId: String =
        DeviceRoute.idFrom(savedStateHandle)

    @JvmField
    val uiState: StateFlow<HealthSyncUiState> =
        combine(devices.devicesFlow, healthSync.syncStatus2) { stored, status ->
            val device = DeviceRoute.find(stored, deviceId)
            HealthSyncUiState(device, device?.let { status[it.deviceId] })
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), HealthSyncUiState(null, null))
}
