package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** ScalesViewModel.refreshBackgroundAccess: the Health Connect read is a suspend call, run in the view model's scope. */
object BackgroundAccessRefresh {
    @JvmStatic
    fun launch(viewModel: ScalesViewModel) {
        viewModel.viewModelScope.launch {
            val granted = viewModel.connectionFlow.checkBackgroundReadPermission()
            // Keeps every field but backgroundAccess (bit 0x80) and the pending request (bit 0x200).
            @Suppress("UNCHECKED_CAST")
            (viewModel.mutableState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).update {
                ScalesUiState.copy(it as ScalesUiState, null, null, null, null, false, false, null, granted, false, null, 0x17f)
            }
        }
    }
}
