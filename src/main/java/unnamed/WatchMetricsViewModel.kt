package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The newest stored reading of each watch-only metric; a metric with no reading is absent. */
class SettingsStore2(@JvmField val metrics: Map<WatchMetricType, WatchMetricReading>) {
    /** The newest value of [type], or null when none is stored. */
    fun get(type: WatchMetricType): Long? = metrics[type]?.value

    fun metric(type: WatchMetricType): Long? = get(type)
}

/** What the watch data screen shows: loading, else the error, else the metrics (or the empty text). */
class WatchDataUiState(
    @JvmField val loading: Boolean,
    @JvmField val error: String?,
    @JvmField val settings: SettingsStore2,
)

/**
 * The watch data screen of one watch (route WatchData(deviceId)): the newest reading of each
 * metric in the wellness samples table for that watch. The rows name the watch by its salt
 * (AccountItem.uniqueToken, the import's device_salt), found in the device list by the route's id.
 */
open class WatchMetricsViewModel(
    savedState: SavedStateHandle,
    private val records: WatchRecordRepository,
    private val devices: BleDeviceRepository,
) : ViewModel() {
    private val deviceId: String? = savedState.get<String>("deviceId")
    private val state = MutableStateFlow(WatchDataUiState(true, null, SettingsStore2(emptyMap())))

    @JvmField
    val uiState: StateFlow<WatchDataUiState> = state

    init {
        reload()
    }

    /** Reads the metrics again off the main thread; a failed read keeps the last metrics beside the error. */
    fun reload() {
        state.value = WatchDataUiState(true, null, state.value.settings)
        viewModelScope.launch {
            state.value = try {
                WatchDataUiState(false, null, load())
            } catch (e: Exception) {
                WatchDataUiState(false, e.message ?: e.toString(), state.value.settings)
            }
        }
    }

    private suspend fun load(): SettingsStore2 {
        val id = deviceId ?: return SettingsStore2(emptyMap())
        // The device list blocks until it is loaded, so it is read off the main thread.
        val device = withContext(Dispatchers.IO) { devices.devices().firstOrNull { it.id == id } }
            ?: return SettingsStore2(emptyMap())
        val latest = LinkedHashMap<WatchMetricType, WatchMetricReading>()
        for (type in WatchMetricType.entries) {
            val sample = records.readLatest(type, device.uniqueToken) ?: continue
            latest[type] = WatchMetricReading(sample.value, sample.timestamp)
        }
        return SettingsStore2(latest)
    }
}
