/*
 * Two coroutine helpers for watch notification settings: one forwards to NotificationEnableTask,
 * and the other loads a settings screen into a state flow.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal class NotificationSettingsCoroutine {

    /** Moved to NotificationEnableTask (ActionRunner mode 25's coroutine). */
    suspend fun setNotifications(viewModel: GarminNotificationViewModel, enabled: Boolean) =
        NotificationEnableTask(enabled, viewModel, null).setNotifications(viewModel, enabled)

    /**
     * Reads one settings screen from the watch and publishes it, or the error, to the state.
     */
    suspend fun readScreen(request: RequestHeader, clearAction: Boolean) {
        // Busy is set and the old error is cleared before connecting, so observers see a loading
        // state. The pending action is dropped only when clearAction is true.
        request.state.update {
            it.copy(
                screenBusy = true,
                screenError = null,
                action = if (clearAction) null else it.action,
            )
        }
        try {
            val system = request.client.connect(request.deviceId)
            val screen = system.readScreen(request.screenIndex)
            // loaded is set only after a read succeeds.
            request.loaded = true
            request.state.update { it.copy(screenBusy = false, screenError = null, screenData = screen) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.level
            "[GARMIN-SETTINGS] could not read screen ${request.screenIndex}: $e"
            DebugLog.level
            // Any other failure becomes a screen error and clears screenData, so data from an
            // earlier read is not shown next to the error.
            val f: ZoneLayout = e.toScreenError("WatchSettings")
            request.state.update { it.copy(screenBusy = false, screenError = f, screenData = null) }
        }
    }
}
