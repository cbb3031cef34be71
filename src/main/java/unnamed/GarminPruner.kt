package unnamed

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Start-up task "garmin pruning": bounds what the Garmin sync keeps on the phone. Cached watch
 * files that never got imported go after [FILE_RETENTION], sleep minutes after
 * [SLEEP_MINUTE_RETENTION]. Wellness samples are the user's history and are kept.
 */
class GarminPruner(
    private val fileCache: FileCache,
    private val syncStore: SyncStore,
    @Suppress("unused") private val metricSink: MetricSink,
    private val scope: CoroutineScope,
    private val dispatchers: AppDispatchers,
) {
    /** Runs [prune] in the background so the start-up list is not held up. */
    fun pruneOnAppStart() {
        scope.launch(dispatchers.io) {
            try {
                prune(Instant.now())
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                android.util.Log.w(TAG, "[GARMIN-PRUNE] failed", e)
            }
        }
    }

    /** Deletes what is older than its retention at [now]; returns (files, sleep minutes) deleted. */
    suspend fun prune(now: Instant): Pair<Int, Int> {
        val files = fileCache.pruneBefore(now.minusMillis(FILE_RETENTION.inWholeMilliseconds))
        val minutes = syncStore.deleteSleepMinutesBefore(now.minusMillis(SLEEP_MINUTE_RETENTION.inWholeMilliseconds))
        android.util.Log.i(TAG, "[GARMIN-PRUNE] removed $files cached file(s) and $minutes sleep minute(s)")
        return files to minutes
    }

    companion object {
        private const val TAG = "GarminPruner"

        /** How long a downloaded file that could not be imported is kept for a later run. */
        val FILE_RETENTION: Duration = 30.days
    }
}
