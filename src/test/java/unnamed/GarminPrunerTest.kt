/*
 * Checks that GarminPruner.prune(now) removes cached activity files and stored sleep minutes that
 * are past their retention. It uses a real FileCache over a temporary folder and stub DAOs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class GarminPrunerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private class RecordingSleepDao : SleepDao {
        // -1 marks that deleteBefore was never called; the stub records the cutoff instead of
        // deleting.
        var cutoff = -1L
        override fun insertAll(minutes: List<RecordEntity>) {}
        override fun range(fromMillis: Long, toMillis: Long, deviceSalt: String) = emptyList<RecordEntity>()
        override fun deleteBefore(beforeMillis: Long): Int { cutoff = beforeMillis; return 0 }
    }

    private fun file(index: Int, time: Instant) = ActivityFile(
        FileInfo(index, PendingValueType.ACTIVITY, 40 + index, 0, 0x10, 3L, time, null), byteArrayOf(1, 2),
    )

    /** Cached files older than 30 days and sleep minutes older than 14 days go; newer ones stay. */
    @Test
    fun pruneDropsWhatOutlivedItsRetention() = runBlocking {
        // A fixed instant makes the ages exact: 31 days is past the 30-day limit, and 29 days is
        // within it.
        val now = Instant.parse("2026-06-01T12:00:00Z")
        val cache = FileCache(ActivityStore(RuntimeEnvironment.getApplication(), folder.newFolder(), 0))
        // Each file is saved under its own device key, so findPending can check them separately.
        cache.save(file(1, now.minus(Duration.ofDays(31))), now, "dev:1")
        cache.save(file(2, now.minus(Duration.ofDays(29))), now, "dev:2")
        val dao = RecordingSleepDao()
        val pruner = GarminPruner(cache, SyncStore(dao), MetricSink(NoWellness), CoroutineScope(Dispatchers.IO), AppDispatchers())

        pruner.prune(now)
        assertEquals(emptyList<Int>(), cache.findPending("dev:1").map { it.info.index })
        assertEquals(listOf(2), cache.findPending("dev:2").map { it.info.index })
        // The sleep cutoff must be exactly 14 days before now, in epoch milliseconds.
        assertEquals(now.minus(Duration.ofDays(14)).toEpochMilli(), dao.cutoff)
    }

    /**
     * Stores nothing and returns no samples, since only the cache and the sleep DAO are checked.
     */
    private object NoWellness : WellnessDao {
        override fun insertAll(samples: List<WellnessSample>) {}
        override fun range(metric: String, fromMillis: Long, toMillis: Long, deviceSalt: String) = emptyList<WellnessSample>()
        override fun latest(metric: String, deviceSalt: String): WellnessSample? = null
    }
}
