package unnamed

import java.util.concurrent.CancellationException

/**
 * Tries to close out a sync that received nothing; if that fails, the sync is marked finished
 * and completed with what it has collected.
 */
internal fun closeEmptySyncBlock(sync: GarminSyncSession): suspend () -> Unit = {
    try {
        sync.finishSync()
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller is not treated as a failed close-out.
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "[GARMIN-SYNC] could not close out an empty sync: $e")
        // The fallback completes the result with a copy of whatever was collected so far.
        sync.finished = true
        sync.result.complete(sync.collected.toList())
    }
}

/** Waits for the deferred value held by [pending]. */
internal fun awaitPendingResultBlock(pending: PendingResult): suspend () -> Any? = {
    pending.deferred.await()
}

/** Waits for the deferred value held by [request]. */
internal fun awaitAsyncRequestBlock(request: AsyncRequest): suspend () -> Any? = {
    request.deferred.await()
}
