package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the request a [RequestGate] has just admitted for [item] (ResumableTask kind 12): the
 * gate executes it for [session] and records its outcome.
 */
class GateRequestTask(
    @JvmField val gate: RequestGate,
    @JvmField val item: AccountItem,
    @JvmField val session: Session,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = gate.execute(item, session)
}
