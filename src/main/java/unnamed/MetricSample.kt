package unnamed

import java.time.Instant

/** One stored reading of a watch-only metric, as WatchRecordRepository reads it back. */
class MetricSample(
    @JvmField val type: WatchMetricType,
    @JvmField val timestamp: Instant,
    @JvmField val value: Long,
)
