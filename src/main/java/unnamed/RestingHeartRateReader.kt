/*
 * Reads resting heart-rate records from the seven days before the given instant. It returns the
 * beats per minute of the last record the callback receives, or null when none arrive.
 */
package unnamed

import androidx.health.connect.client.records.RestingHeartRateRecord
import java.time.Duration
import java.time.Instant

object RestingHeartRateReader {
    val lookbackWindow: Duration = Duration.ofDays(7)

    suspend fun fetchRestingHeartRate(
        client: ApiClient2,
        instant: Instant,
    ): Int? {
        // Overwritten for each record, so the result depends on the order in which readRecords
        // delivers them.
        var latest: RestingHeartRateRecord? = null
        (client as RecordsClient).readRecords(
            RestingHeartRateRecord::class,
            instant.minus(lookbackWindow),
            instant,
        ) { record -> latest = record }

        return latest?.beatsPerMinute?.toInt()
    }
}
