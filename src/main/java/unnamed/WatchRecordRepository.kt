/*
 * Reads stored wellness samples through WellnessDao on the IO dispatcher and turns them into
 * MetricSample values, looked up by the metric type's key and a source.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The readers of garmin_wellness_samples (MetricSink, the graph's binding 33, is this class).
open class WatchRecordRepository(
    @JvmField val dao: WellnessDao,
) {

    suspend fun readLatest(type: WatchMetricType, source: String): MetricSample? {
        val metric = type.key
        val record: WellnessSample? = withContext(Dispatchers.IO) { dao.latest(metric, source) }
        // When no row is stored the result is null. The stored millis become an Instant.
        return record?.let { MetricSample(type, Instant.ofEpochMilli(it.timeMillis), it.value) }
    }

    /**
     * Both instants reach the DAO as epoch millis, and dao.range decides whether the bounds are
     * inclusive.
     */
    suspend fun readRange(type: WatchMetricType, instant: Instant, instant1: Instant, source: String): List<MetricSample> {
        val metric = type.key
        val startEpochMs = instant.toEpochMilli()
        val endEpochMs = instant1.toEpochMilli()
        val iterable: Iterable<WellnessSample> = withContext(Dispatchers.IO) {
            dao.range(metric, startEpochMs, endEpochMs, source)
        }
        // Samples keep the order in which the DAO returns them.
        return iterable.map { record ->
            MetricSample(type, Instant.ofEpochMilli(record.timeMillis), record.value)
        }
    }
}
