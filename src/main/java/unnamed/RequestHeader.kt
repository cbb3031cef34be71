package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The watch settings screen's state: whether a screen read runs, its error, the pending action and
 * the screen last read from the watch. The error and screen types are not present in the tree yet,
 * hence Any?.
 */
data class WatchSettingsUiState(
    @JvmField val screenBusy: Boolean = false,
    @JvmField val screenError: Any? = null,
    @JvmField val action: Any? = null,
    @JvmField val screenData: Any? = null,
)

/**
 * The watch settings view model (DependencyProvider kind 15). Only what its callers show is here:
 * the state, whether a screen was loaded and the job of the running read. The watch id, screen
 * index and the read/send path through the watch client are not given by the code and stay out.
 */
class RequestHeader(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val headers: MetricAggregator,
) : ViewModel() {
    @JvmField
    val state: MutableStateFlow<WatchSettingsUiState> = MutableStateFlow(WatchSettingsUiState())

    /** Set once a screen was read from the watch. */
    @JvmField
    var loaded: Boolean = false

    /** The screen read started last; an earlier one is cancelled before a new one starts. */
    @JvmField
    var pendingJob: Job? = null
}
