/*
 * Runs one listener call under three nested guards: a mutator mutex at default priority, the
 * lockHandle mutex with owner as lock owner, and owner's session. owner.running is true throughout
 * the call.
 */
package unnamed

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.Mutex

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

class RetryingTask(
    private val owner: WeightScalesOwner,
    private val lockHandle: Mutex,
    private val listener: RetryListener,
    private val timeoutMillis: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val disconnectFlow = owner.disconnects
        val outerJob = scope.coroutineContext.job
        var pendingException: CancellationException? = null
        try {
            owner.running = true
            owner.mutex.mutate(MutatePriority.Default) {
                lockHandle.withLock(owner) {
                    owner.session.execute {
                        listener.onTimeout(timeoutMillis, owner, outerJob)
                    }
                }
            }
            // Reached only when the call completes without throwing.
            disconnectFlow.finish()
        } catch (e: CancellationException) {
            // The cancellation is kept so that release below gets it; other errors reach release
            // as null.
            pendingException = e
            throw e
        } finally {
            // running and scheduled are reset whatever the outcome.
            owner.running = false
            disconnectFlow.release(pendingException)
            owner.scheduled = false
        }
    }
}
