package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** ScalesViewModel.refreshBackgroundAccess: the Health Connect read is a suspend call, run in the view model's scope. */
object BackgroundAccessRefresh {
    @JvmStatic
    fun launch(viewModel: ScalesViewModel) {
        viewModel.viewModelScope.launch {
            // The repository's client is only asked for once Health Connect is available.
            val available = viewModel.connectionFlow.checkAvailability() == ProviderAvailability.AVAILABLE
            val granted = available && viewModel.connectionFlow.checkBackgroundReadPermission()
            // Keeps every field but backgroundAccess (bit 0x80), healthConnectAvailable (0x100) and
            // the pending request (0x200).
            @Suppress("UNCHECKED_CAST")
            (viewModel.mutableState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).update {
                ScalesUiState.copy(it as ScalesUiState, null, null, null, null, false, false, null, granted, available, null, 0x7f)
            }
        }
    }
}
