/*
 * Reads heart-rate records for a window widened by one hour on each side. The callback collects
 * them into a list, which is returned sorted.
 */
package unnamed

import androidx.health.connect.client.records.HeartRateRecord
import java.time.Duration
import java.time.Instant

object HeartRateReader {
    val ONE_HOUR: Duration = Duration.ofHours(1)

    suspend fun readRecords(client: ApiClient2, startTime: Instant, endTime: Instant, dataOrigin: String): List<LongValueHolderA> {
        val heartRateRecords = mutableListOf<LongValueHolderA>()
        val callback = HeartRateFetchLambda(dataOrigin, startTime, endTime, heartRateRecords, null, 2)
        (client as HealthConnectClient2).readRecords(HeartRateRecord::class, startTime.minus(ONE_HOUR), endTime.plus(ONE_HOUR), callback)
        return CollectionUtils2.sortedWith(heartRateRecords, MultiComparator(7))
    }
}
