/*
 * Runs the notification screen's enable switch as a suspend block. Turning it off stores the
 * preference as false, clears the switch in the screen state and persists the settings. Turning it
 * on needs the disclosure to be accepted first; until then it only flags the state for the
 * disclosure.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The notification screen's enable switch (ActionRunner mode 25 launches it in the view model's
 * scope): NotificationSettingsCoroutine.setNotifications, moved here.
 */
class NotificationEnableTask(
    private val enabled: Boolean,
    private val viewModel: GarminNotificationViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setNotifications(viewModel, enabled)

    suspend fun setNotifications(viewModel: GarminNotificationViewModel, enabled: Boolean) {
        if (!enabled) {
            val editor: SharedPreferences.Editor = viewModel.settings.prefs.edit()
            editor.putBoolean("garmin_notifications_enabled", false)
            editor.apply()
            viewModel.uiState.update {
                it.copy(
                    enabled = false,
                )
            }
            // Runs after the state update, so the stored settings already hold enabled = false.
            viewModel.persistSetting()
            return
        }
        val accepted = viewModel.settings.prefs.getBoolean("garmin_notifications_disclosure_accepted", false)
        // Without acceptance nothing is stored or enabled. The screen is only asked to show the
        // disclosure.
        if (!accepted) {
            viewModel.uiState.update {
                it.copy(
                    needsDisclosure = true,
                )
            }
            return
        }
        viewModel.enableNotifications()
    }

}
