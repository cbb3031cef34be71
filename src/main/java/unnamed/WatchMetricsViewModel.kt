package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant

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
 * metric in the wellness samples table for that device.
 */
class WatchMetricsViewModel(savedState: SavedStateHandle, private val sink: MetricSink) : ViewModel() {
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
                WatchDataUiState(false, null, withContext(Dispatchers.IO) { load() })
            } catch (e: Exception) {
                WatchDataUiState(false, e.message ?: e.toString(), state.value.settings)
            }
        }
    }

    private fun load(): SettingsStore2 {
        val source = deviceId ?: return SettingsStore2(emptyMap())
        val latest = LinkedHashMap<WatchMetricType, WatchMetricReading>()
        for (type in WatchMetricType.entries) {
            val sample = sink.dao.latest(type.key, source) ?: continue
            latest[type] = WatchMetricReading(sample.value, Instant.ofEpochMilli(sample.timeMillis))
        }
        return SettingsStore2(latest)
    }
}
