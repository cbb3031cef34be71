package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The add form's search, launched by its search action (AddScalesViewModel.findScale, WatchActionTask
 * kind 8) in the view model's scope: ScaleFinder's scan fills in the found scale or marks it not found.
 * Only its kind 1 is used.
 */
class ScanStartTask(
    private val model: AddScalesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScaleFinder.start(model)
    }
}
