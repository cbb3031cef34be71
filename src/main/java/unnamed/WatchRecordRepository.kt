package unnamed

import java.time.Instant

class WatchRecordRepository(
    val dao: StateHolder4,
) {

    /**
     * Returns null when no record matches both the metric key and the source.
     */
    suspend fun readLatest(type: MetricType, source: String): MetricSample? {
        val metric = type.key
        val record: MetricRecord? = runQuery(dao.database, true, false, ReadLatestQuery(metric, source))
        return record?.let { MetricSample(type, Instant.ofEpochMilli(it.timeMillis), it.value) }
    }

    /**
     * The instants are passed to the query as epoch milliseconds. The samples keep the order the
     * query returns.
     */
    suspend fun readRange(type: MetricType, instant: Instant, instant1: Instant, source: String): List<MetricSample> {
        val metric = type.key
        val startEpochMs = instant.toEpochMilli()
        val endEpochMs = instant1.toEpochMilli()
        val iterable: Iterable<MetricRecord> = runQuery(
            dao.database,
            true,
            false,
            ReadRangeQuery(metric, startEpochMs, endEpochMs, source),
        )
        return iterable.map { record ->
            MetricSample(type, Instant.ofEpochMilli(record.timeMillis), record.value)
        }
    }
}
