package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GarminNotificationViewModel(
    val prefs: SettingsStore,
    val serviceController: ServiceController,
    dispatchers: AppDispatchers
) : ViewModel() {
    val dispatcherIo = dispatchers.io
    val internalState = MutableStateFlow(
        ToggleState2(false, false, false, false, false, true, vm0.h, false, true, null)
    )

    val state = internalState.asStateFlow()

    init {
        viewModelScope.launch(block = LaunchTaskBlock(this, null, 3))
    }

    suspend fun enableNotifications() {
        // Permission is checked on the IO dispatcher only when state says it is not granted. The
        // result is stored, so later calls skip the check.
        var granted = internalState.value.permissionGranted
        if (!granted) {
            granted = withContext(dispatcherIo, SettingsTaskBlock(this, null, 3)) as Boolean
            internalState.update { it.copy(permissionGranted = granted) }
        }
        if (!granted) {
            serviceController.onNotGranted()
            return
        }
        // Reached only with permission. apply() writes in the background while the state is marked
        // enabled.
        val editor = prefs.preferences.edit()
        editor.putBoolean("garmin_notifications_enabled", true)
        editor.apply()
        internalState.update { it.copy(enabled = true) }
        persistSetting()
    }

    suspend fun persistSetting() {
        withContext(dispatcherIo, SettingsTaskBlock(this, null, 2))
    }
}
