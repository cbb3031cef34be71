package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scale settings screen's model (ScaleScreenUtils.SettingsScreen): the paired scale's state,
 * its last weigh-in, and the screen's actions (rename, change the bind key, delete the last
 * weigh-in, let the system wake the app, claim an ignored profile, remove the scale).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SyncViewModel(
    savedStateHandle: SavedStateHandle,
    val bleScaleService: SyncStatusTracker,
    val bleScaleConnector: ScaleListenerController,
    val bodyCompositionService: BodyCompositionSync,
    healthConnectRepository: HealthStore,
    val availabilityCheck: HealthConnectRepository,
    val weightFormatter: WeightFormatter
) : ViewModel() {
    var measurement: MeasurementRecord? = null
    // The route's device: the screen shows the tracker's scale only while it is this device.
    val deviceName: String =
        DeviceRoute.idFrom(savedStateHandle)
    private val healthStoreDao = healthConnectRepository.dao
    val screenState: MutableStateFlow<ScaleDeviceLocalState>
    val state: StateFlow<SyncUiState>

    init {
        // The id of the stored scale device (the first device the scale filter accepts).
        @Suppress("UNCHECKED_CAST")
        val scaleId = (bleScaleConnector.deviceRepository.devicesFlow as StateFlow<List<AccountItem>>)
            .map { devices -> devices.firstOrNull { FilterUtils.matches(it) }?.id }
        // distinctUntilChanged drops repeated readings, so the transform runs only when a reading
        // changes.
        val connectionReadings = combine(
            bleScaleService.state,
            scaleId.distinctUntilChanged()
        ) { scan, id -> scan.takeIf { it.address != null && id == deviceName } }
        screenState = MutableStateFlow(
            ScaleDeviceLocalState(false, false, emptySet<String>(), emptySet<MissingPermission>(), null, false, false, false)
        )
        // mapLatest cancels work on an older data value when a newer one arrives.
        val latestData = healthConnectRepository.statusFlow.mapLatest { record ->
            measurement = record
            record?.let { buildDisplayState(it) }
        }
        @Suppress("UNCHECKED_CAST")
        val listening = bleScaleConnector.scanStateValue as StateFlow<ListeningState>
        // The upstream stays active for 5 seconds after the last subscriber leaves, so short gaps
        // do not restart it. The initial value is shown until the first combined emission.
        state = combine(
            connectionReadings,
            listening,
            latestData,
            screenState
        ) { scan, listeningState, weighIn, local -> toUiState(scan, listeningState, weighIn, local) }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            SyncUiState(
                null, null, null, false, ListeningState.OFF, false, false, null, false, null,
                emptyList(), emptyList(), false, null, false, false, false
            )
        )
    }

    private fun toUiState(scan: ScanState?, listening: ListeningState, weighIn: ScaleWeighInDisplay?, local: ScaleDeviceLocalState): SyncUiState =
        SyncUiState(
            scan?.name ?: scan?.address,
            scan?.address,
            weighIn.takeIf { scan != null },
            scan?.hasKey ?: false,
            listening,
            scan?.isAvailable ?: false,
            scan != null && bleScaleConnector.isDeviceTracked(),
            scan?.syncStatus,
            local.wokenBySystem,
            scan?.ignoredProfile,
            @Suppress("UNCHECKED_CAST") (local.missingWritePermissions as Set<String>).toList(),
            @Suppress("UNCHECKED_CAST") (local.missingProfileInputs as Set<MissingPermission>).toList(),
            local.systemWakeFailed,
            local.screenError,
            local.keyDialogOpen,
            local.keyInputInvalid,
            local.removed
        )

    /** Replaces the screen-local state; the copy's mask is the Java class's (a set bit keeps a field). */
    private fun updateScreen(change: (ScaleDeviceLocalState) -> ScaleDeviceLocalState) = screenState.update(change)

    fun setup() {
        // Scanning and sync start only when the scale is already connected. Otherwise setup does
        // nothing.
        if (!bleScaleService.state.value.isEnabled) return

        val connector = bleScaleConnector
        connector.startScan(true)
        // The sync runs in the connector's scope, not viewModelScope.
        CoroutineScope(connector.scope).launch {
            bodyCompositionService.syncRecords()
        }
        viewModelScope.launch { refreshChecks() }
    }

    /** What the screen lists as missing: Health Connect write permissions and profile inputs. */
    private suspend fun refreshChecks() {
        try {
            val granted = availabilityCheck.fetchGrantedPermissions()
            val missingWrites = ScaleRecordType.entries.map { Utils.writePermissionFor(it.kClass) }.filter { it !in granted }.toSet()
            val missingInputs = bodyCompositionService.getMissingPermissions()
            updateScreen { ScaleDeviceLocalState.copy(it, false, false, missingWrites, missingInputs, null, false, false, 0xF3) }
        } catch (failure: Exception) {
            if (failure is kotlinx.coroutines.CancellationException) throw failure
            updateScreen { ScaleDeviceLocalState.copy(it, false, false, null, null, ScreenError(failure), false, false, 0xEF) }
        }
    }

    suspend fun buildDisplayState(record: MeasurementRecord): ScaleWeighInDisplay? {
        // Without a weight nothing is displayed, so null is returned.
        val weightKg = record.values.weight ?: return null
        val useCase = bodyCompositionService.computeBodyComposition(record)
        val details = record.values
        val weightNumber = weightFormatter.formatWeight(weightKg).formatted()
        val weightRaw = details.heartRate
        return ScaleWeighInDisplay(
            record.time,
            weightNumber,
            weightRaw?.let { value -> value.toLong().toString() },
            useCase?.let { v ->
                "${weightFormatter.formatNumber(v.fat, 1)} %"
            },
            useCase?.let { v ->
                WeightFormatter.toWeightDisplay(weightFormatter, v.leanMass).formatted()
            },
            useCase?.let { v ->
                WeightFormatter.toWeightDisplay(weightFormatter, v.water).formatted()
            },
            useCase == null
        )
    }

    /** Saves a new name for the scale; a blank name changes nothing. */
    fun rename(name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        val tracker = bleScaleService
        tracker.prefs.edit().putString(SyncStatusTracker.KEY_NAME, trimmed).apply()
        tracker.refresh()
        // The stored device is renamed too when it exists.
        bleScaleConnector.findSupportedDevice()?.let { device ->
            BleDeviceRepository.updateDeviceWithDefaults(bleScaleConnector.deviceRepository, device.id, trimmed, null, null, 0x18)
        }
    }

    /** Deletes the newest weigh-in: its Health Connect records first, then the local row. */
    fun deleteLastWeighIn() {
        viewModelScope.launch {
            try {
                val record = measurement
                if (record != null) {
                    bodyCompositionService.writeChanges(record)
                }
                withContext(Dispatchers.IO) { healthStoreDao.deleteLast() }
            } catch (failure: Exception) {
                if (failure is kotlinx.coroutines.CancellationException) throw failure
                updateScreen { ScaleDeviceLocalState.copy(it, false, false, null, null, ScreenError(failure), false, false, 0xEF) }
            }
        }
    }

    /**
     * Lets the system wake the app when the scale is near (a companion device association for its
     * address); the outcome is kept as wokenBySystem / systemWakeFailed.
     */
    fun allowSystemWake() {
        viewModelScope.launch {
            val address = bleScaleService.state.value.address
            val connected = address != null && bleScaleConnector.deviceFilter.connect(address, ConnectionType.BLE)
            updateScreen { ScaleDeviceLocalState.copy(it, connected, !connected, null, null, null, false, false, 0xFC) }
        }
    }

    /** Adopts the profile the scale reported but that was ignored, in place of the adopted one. */
    fun claimIgnoredProfile() {
        val tracker = bleScaleService
        val ignored = tracker.state.value.ignoredProfile ?: return
        tracker.prefs.edit()
            .remove(SyncStatusTracker.KEY_IGNORED)
            .remove(SyncStatusTracker.KEY_IGNORED_AT)
            .apply()
        tracker.setId(ignored)
    }

    fun openKeyDialog() { ScaleKeyDialog.open(this) }

    /** Editing the key clears the invalid-key mark. */
    fun onKeyEdited() = updateScreen { ScaleDeviceLocalState.copy(it, false, false, null, null, null, false, false, 0xBF) }

    fun dismissKeyDialog() = updateScreen { ScaleDeviceLocalState.copy(it, false, false, null, null, null, false, false, 0x9F) }

    /**
     * Stores a new bind key: 32 hex digits (16 bytes). Anything else marks the input invalid and
     * keeps the dialog open; a stored key closes it.
     */
    fun changeKey(key: String) {
        val bindKey = Utils.hexToBytes(key.trim())
        if (bindKey == null || bindKey.size != 16) {
            updateScreen { ScaleDeviceLocalState.copy(it, false, false, null, null, null, false, true, 0xBF) }
            return
        }
        val tracker = bleScaleService
        synchronized(tracker) {
            // Storing a new key also clears the earlier key_rejected entry.
            tracker.prefs.edit()
                .putString(SyncStatusTracker.KEY_BIND_KEY, tracker.encrypt(bindKey))
                .remove(SyncStatusTracker.KEY_REJECTED)
                .apply()
            tracker.key = bindKey.copyOf()
            tracker.refresh()
        }
        updateScreen { ScaleDeviceLocalState.copy(it, false, false, null, null, null, false, false, 0x9F) }
    }

    /** Forgets the scale: stops listening, clears the tracker, drops the stored device; the screen closes. */
    fun remove() {
        val device = bleScaleConnector.findSupportedDevice()
        bleScaleConnector.stopListening()
        device?.let { bleScaleConnector.deviceRepository.removeDevice(it.id) }
        // Mask 0x7F keeps every field and sets removed.
        updateScreen { ScaleDeviceLocalState.copy(it, false, false, null, null, null, false, false, 0x7F) }
    }
}
