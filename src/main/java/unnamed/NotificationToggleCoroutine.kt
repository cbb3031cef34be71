package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * A notification screen switch run in the view model's scope (ActionRunner mode 26 passes kind 2,
 * "only allowed apps"): the choice goes into the screen state and the state's settings are
 * stored (persistSetting writes notifications_only_allowed with the rest).
 */
class NotificationToggleCoroutine(
    private val viewModel: GarminNotificationViewModel,
    private val value: Boolean,
    @Suppress("unused") private val completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(allowedOnly = value) }
        viewModel.persistSetting()
    }
}
