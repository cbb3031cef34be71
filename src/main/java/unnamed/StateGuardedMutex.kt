/*
 * Lets one request at a time wait on its continuation while holder exposes that request. The
 * caller stays suspended until the continuation stored in the holder is resumed.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class StateGuardedMutex {
    val mutex = Mutex()
    val holder: StateHolder<ScopedKey?> =
        createMutableState(null)

    suspend fun runExclusive(
        request: PromptRequest
    ): Any? {
        // A second caller waits here until the first request is resumed or cancelled.
        mutex.lock()
        try {
            try {
                // Suspends until whoever observes the holder resumes the continuation.
                return suspendCancellableCoroutine<Any?> { cont ->
                    holder.value = ScopedKey(request, cont)
                }
            } finally {
                // Cleared on resume and on cancellation, before the unlock, so the next caller
                // never sees a stale key.
                holder.value = null
            }
        } finally {
            mutex.unlock()
        }
    }
}
