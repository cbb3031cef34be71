package unnamed

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** How long stored sleep minutes are kept (the sleep estimate only looks at recent nights). */
val SLEEP_MINUTE_RETENTION: Duration = 14.days

/**
 * The watch's sleep minutes in Room (garmin_sleep_minutes), one row per minute and device: the
 * repository the importer stores through and the estimator reads from.
 */
class SyncStore(private val dao: SleepDao) : RecordRepository(dao) {
    /** Removes every stored minute before [cutoff]; returns the number removed. */
    suspend fun deleteSleepMinutesBefore(cutoff: Instant): Int = withContext(Dispatchers.IO) {
        dao.deleteBefore(cutoff.toEpochMilli())
    }
}
