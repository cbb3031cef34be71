package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The watch list's state pieces (WatchesUiState's field types) and its view model.

/** The OS permissions the add flow needs, each permission mapped to whether it is granted. */
data class OsPermissionState(@JvmField val statuses: Map<String, Boolean> = emptyMap())

/** A notice shown during onboarding of a new watch (compared by identity). */
interface OnboardNotice

/** An error the watch screens show. */
interface UiError

/** An error shown as the string [messageRes] (ScreenHelpers.syncUserMessage). */
data class SyncErrorMessage(@JvmField val messageRes: Int) : UiError

/**
 * The watch list (the Devices route): the stored watches (Garmin and Wear OS, the pairing
 * handlers' kinds), and while the add flow is open the scan's watches not stored yet. The add
 * flow's open state and name are kept in the saved state (ActionHandler2 kind 10's keys).
 */
internal class WatchesViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val scanner: BleScanner,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(WatchesUiState(emptyList<Any>(), savedStateHandle.get<Boolean>("watches_add_flow") ?: false,
        savedStateHandle.get<String>("watches_add_name") ?: "", OsPermissionState(),
        savedStateHandle.get<Boolean>("watches_permissions_gate") ?: false, ArrayList<Any>(), 0))

    /** WatchActionTask's name for [state]. */
    @JvmField
    val stateFlow = state

    init {
        viewModelScope.launch {
            combine(devices.devicesFlow, scanner.deviceState) { stored, found ->
                val watches = (stored as? List<*>).orEmpty().filterIsInstance<AccountItem>()
                    .filter { DeviceVariant.GARMIN == it.variant || DeviceVariant.WEAROS == it.variant }
                watches to unstoredEntries(found, stored)
            }.collect { (watches, found) ->
                state.update { s -> with(s, watches, if (s.isScanning) found else emptyList<Any>(), s.isScanning, s.showAddFlow) }
            }
        }
    }

    /** Opens the add flow and scans for watches in range. */
    fun startScan() {
        scanner.startScan()
        state.update { s -> with(s, s.watches, s.discoveredWatches, true, true) }
        save()
    }

    /** Closes the add flow and stops the scan. */
    fun dismiss() {
        scanner.stopScan()
        state.update { s -> with(s, s.watches, emptyList<Any>(), false, false) }
        save()
    }

    /**
     * Takes a scanned watch as the one to add, its name as the name to give it (BackgroundTaskLambda
     * kind 3, without the classification its classifier would add).
     */
    fun select(entry: DeviceEntry) {
        state.update { s ->
            WatchesUiState(s.watches, s.discoveredWatches, s.isScanning, s.showAddFlow, entry, s.selectedClassification, entry.name ?: entry.address,
                s.isOnboarding, s.onboardStep, s.onboardNotice, s.error, s.companionRequired, s.osPermissions, s.showPermissionsGate, s.pendingSpecialPermissions)
        }
        save()
    }

    /** Keeps the add flow's state across process death (ActionHandler2 kind 10). */
    fun save() {
        val s = state.value
        savedStateHandle["watches_permissions_gate"] = s.showPermissionsGate
        savedStateHandle["watches_pending_specials"] = ArrayList(s.pendingSpecialPermissions.map { (it as Enum<*>).name })
        savedStateHandle["watches_add_flow"] = s.showAddFlow
        savedStateHandle["watches_add_name"] = s.addDisplayName
    }

    override fun onCleared() {
        if (state.value.isScanning) scanner.stopScan()
    }

    private fun with(s: WatchesUiState, watches: List<*>, found: List<*>, scanning: Boolean, addFlow: Boolean) =
        WatchesUiState(watches, found, scanning, addFlow, s.selectedDevice, s.selectedClassification, s.addDisplayName, s.isOnboarding,
            s.onboardStep, s.onboardNotice, s.error, s.companionRequired, s.osPermissions, s.showPermissionsGate, s.pendingSpecialPermissions)
}
