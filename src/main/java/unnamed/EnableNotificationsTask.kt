package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The disclosure card's accept (WatchActionTask kind 15, launched in the view model's scope):
 * the disclosure is marked accepted and no longer pending and is stored, then notifications are
 * enabled as the switch asked (enableNotifications checks notification access first).
 */
class EnableNotificationsTask(
    private val viewModel: GarminNotificationViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(disclosureAccepted = true, needsDisclosure = false) }
        viewModel.persistSetting()
        viewModel.enableNotifications()
    }
}
