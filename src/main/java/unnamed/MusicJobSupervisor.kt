package unnamed

import kotlinx.coroutines.sync.Mutex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Registers a [ChunkLock] for the calling job with [guardHolder], then runs [block] on
 * [initialValue] while holding [guardHolder]'s lock. The registration is cleared and the lock
 * released when [block] returns or throws.
 */
class MusicJobSupervisor(
    private val controller: Mutex,
    private val guardHolder: MutationQueue,
    private val block: suspend (Any?) -> Any?,
    private val initialValue: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // This throws if the scope has no Job.
        val job = scope.coroutineContext[Job]!!
        val guard = ChunkLock(controller, job)
        // The guard is registered before the lock is taken, so it stays registered while waiting.
        guardHolder.enqueue(guard)
        val lock = guardHolder.interrupts
        lock.acquire()
        try {
            try {
                return block(initialValue)
            } finally {
                // Clear the registration unless another guard has replaced it meanwhile.
                val current = guardHolder.current
                // This retries while the guard is still current, and stops once the slot has been
                // cleared or replaced.
                while (!current.compareAndSet(guard, null) && current.get() === guard) {
                }
            }
        } finally {
            lock.release(null)
        }
    }
}
