package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** A stored watch's settings as the device state store keeps them, and whether a sync runs. */
data class DeviceSettingsUiState(
    @JvmField val device: AccountItem?,
    @JvmField val syncInterval: SyncInterval?,
    @JvmField val stayConnected: Boolean,
    @JvmField val liveReadings: Boolean,
    @JvmField val calendarSync: Boolean,
    @JvmField val highMtu: Boolean,
    @JvmField val capabilities: Set<*>,
    @JvmField val syncing: Boolean,
)

/**
 * One stored watch's settings (DependencyProvider kind 14): read from the device state store by
 * the device's address, again whenever the store's revision moves, with the request gate telling
 * whether a sync of the device runs.
 */
class DeviceSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val stateStore: DeviceStateStore,
    @JvmField val deviceServices: LocalDataExporter,
    @JvmField val requestGate: RequestGate,
) : ViewModel() {
    @JvmField
    val deviceId: String =
        DeviceRoute.idFrom(savedStateHandle)

    @JvmField
    val uiState: StateFlow<DeviceSettingsUiState> =
        combine(devices.devicesFlow, stateStore.revision, requestGate.readOnlyState) { stored, _, gate ->
            val device = DeviceRoute.find(stored, deviceId)
            val address = device?.address
            if (address == null) {
                DeviceSettingsUiState(device, null, false, false, false, false, emptySet<Any>(), gate.isRunning(deviceId))
            } else {
                DeviceSettingsUiState(
                    device,
                    stateStore.getSyncPeriod(address),
                    stateStore.isStayConnected(address),
                    stateStore.isLiveReadingsEnabled(address),
                    stateStore.isCalendarSyncEnabled(address),
                    stateStore.isHighMtuEnabled(address),
                    stateStore.getCapabilities(address),
                    gate.isRunning(deviceId),
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L),
            DeviceSettingsUiState(null, null, false, false, false, false, emptySet<Any>(), false))
}
