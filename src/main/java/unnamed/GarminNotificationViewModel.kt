package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GarminNotificationViewModel(
    val prefs: SettingsStore,
    @JvmField val serviceController: ServiceController,
    dispatchers: AppDispatchers
) : ViewModel() {
    val dispatcherIo = dispatchers.io
    val internalState = MutableStateFlow(
        ToggleState2(false, false, false, false, false, true, emptyList<Any?>(), false, true, null)
    )

    val state = internalState.asStateFlow()

    // The names the screen and its Java callbacks read for the same state and settings.
    @JvmField
    val uiState: MutableStateFlow<ToggleState2> = internalState
    @JvmField
    val stateFlow: StateFlow<ToggleState2> = state
    @JvmField
    val settings = SettingsReader(prefs.preferences)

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

/**
 * GarminNotificationViewModel's launched blocks, by kind. Kind 3 (launched from init) loads the
 * stored settings and the access state into the screen state (ScaleNotificationCoroutine's case 3).
 */
class LaunchTaskBlock(
    private val viewModel: GarminNotificationViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> ScaleNotificationCoroutine(kind.toByte(), viewModel).invokeSuspend()
        }
    }
}

/**
 * GarminNotificationViewModel's blocks run on its IO dispatcher, by kind. Kind 3 answers whether
 * notification access is granted; kind 2 (persistSetting) writes the state's stored settings back
 * to the preferences and waits for the write.
 */
class SettingsTaskBlock(
    private val viewModel: GarminNotificationViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> viewModel.serviceController.isAccessGranted
        else -> {
            val state = viewModel.internalState.value
            viewModel.prefs.preferences.edit()
                .putBoolean("garmin_notifications_enabled", state.enabled)
                .putBoolean("garmin_notifications_disclosure_accepted", state.disclosureAccepted)
                .putBoolean("notifications_only_allowed", state.allowedOnly)
                .putBoolean("notifications_hide_sensitive_content", state.hideSensitive)
                .commit()
        }
    }
}
