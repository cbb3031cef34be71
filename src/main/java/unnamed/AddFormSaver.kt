package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * StateFlowCollectLambda's kind 0, moved here: for the add-scale view model's life, its form is
 * kept in the saved state (ModelCollector kind 7).
 */
class AddFormSaver(
    private val scope: AddScalesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.scope.state.collect(ModelCollector(this.scope, 7))
    }
}
