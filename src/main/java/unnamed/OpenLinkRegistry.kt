package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The devices OpenLink clients see (code 5) and may record with (code 7): each paired device of the
 * devices table with its battery and last sync, whether a sync of it runs now (the request gate)
 * and whether its link is up (the device layers report it through [setConnected]; the standard BLE
 * sensors' live-session states, [sensorStates] by device id, feed it here). A client's
 * forget (code 6) takes the device off this list; the paired device itself stays.
 */
class OpenLinkRegistry(
    @JvmField val repository: BleDeviceRepository,
    @JvmField val requestGate: RequestGate,
    @JvmField val metadataIndex: DeviceMetadataIndex,
    @JvmField val scope: AppScope,
    @JvmField val sensorStates: StateFlow<Map<String, Boolean>>,
) {
    private val connected = LinkedHashMap<String, Boolean>()
    private val forgotten = HashSet<String>()
    private val mutableDevices = MutableStateFlow<List<OpenLinkDevice>>(emptyList())

    @JvmField
    val devices: StateFlow<List<OpenLinkDevice>> = mutableDevices.asStateFlow()

    init {
        // The list follows the devices table and the running syncs.
        scope.launch { merge(repository.devicesFlow, requestGate.readOnlyState).collect { refresh() } }
        // A sensor is up while its live session runs (BatteryLevelRepository.mutableDeviceStates).
        scope.launch { sensorStates.collect { states -> states.forEach { (id, up) -> setConnected(id, up) } } }
    }

    @Synchronized
    fun setConnected(id: String, isConnected: Boolean) {
        connected[id] = isConnected
        refresh()
    }

    /** Takes a device off what clients see (code 6). Returns whether it was listed. */
    @Synchronized
    fun forget(id: String): Boolean {
        val listed = devices.value.any { it.deviceId == id }
        forgotten.add(id)
        connected.remove(id)
        refresh()
        return listed
    }

    @Synchronized
    fun isConnected(id: String): Boolean = connected[id] == true

    @Synchronized
    private fun refresh() {
        val gate = requestGate.readOnlyState.value
        mutableDevices.value = repository.devices().filter { it.id !in forgotten }.map { item ->
            val connection = when (connected[item.id]) {
                true -> HealthConnectAvailability.CONNECTED
                false -> HealthConnectAvailability.DISCONNECTED
                null -> HealthConnectAvailability.UNKNOWN
            }
            // Sync and the live sample types come from what the device's integration offers; 1024: the
            // code names no recording feature, so supportsRecording stays at its default.
            val features = metadataIndex.suppliers[item.variant.code]?.supportedFeatures(item).orEmpty()
            val live = LinkedHashSet<ApiSampleType>()
            if (DeviceFeature.LIVE_HEART_RATE in features) live.add(ApiSampleType.HEART_RATE)
            if (DeviceFeature.LIVE_STEPS in features) live.add(ApiSampleType.STEPS)
            OpenLinkDevice(item.id, item.name ?: "", item.kind.code, item.variant.code, connection, item.batteryLevel,
                item.batteryUpdatedAt?.toEpochMilli(), item.lastSyncedAt?.toEpochMilli(), gate.isRunning(item.id),
                DeviceFeature.SYNC in features, false, live, 1024)
        }
    }
}
