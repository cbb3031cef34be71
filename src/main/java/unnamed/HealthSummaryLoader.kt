/*
 * Reads sleep sessions, resting heart rates and daily activity from Health Connect, builds per-day
 * summaries and sends them through the sink with retry. Each record type is read only if its read
 * permission is granted; otherwise an empty list is used. Any failure other than cancellation ends
 * the load silently.
 */
package unnamed

import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import java.time.Instant
import java.time.ZoneId
import java.util.ArrayList
import java.util.concurrent.CancellationException

class HealthSummaryLoader(
    val healthConnectClient: ApiClient,
    val summarySink: WatchLinkManager,
) {
    suspend fun loadSummaries(request: SyncRequest, serviceHolder: ServiceHolder) {
        try {
            // Without background read permission nothing is read or sent.
            if (!healthConnectClient.checkBackgroundReadPermission()) return
            val zone = ZoneId.systemDefault()
            val dates = DateRangeUtils.datesFor(Instant.now(), zone)
            // The query window is one day wider at each end than the date range. If the dates run
            // from day D to day E, it covers the start of D-1 up to the start of E+1.
            val start = dates.first().minusDays(1).atStartOfDay(zone).toInstant()
            val end = dates.last().plusDays(1).atStartOfDay(zone).toInstant()
            val granted = healthConnectClient.fetchGrantedPermissions()
            // Records are delivered page by page to the callback and collected here.
            val sleepSessions = if (sleepSessionType in granted) {
                val collected = ArrayList<SleepSessionRecord>()
                healthConnectClient.readRecords(SleepSessionRecord::class, start, end) { page -> collected.addAll(page) }
                collected
            } else emptyList()
            val restingHeartRates = if (restingHeartRateType in granted) {
                val collected = ArrayList<RestingHeartRateRecord>()
                healthConnectClient.readRecords(RestingHeartRateRecord::class, start, end) { page -> collected.addAll(page) }
                collected
            } else emptyList()
            val dailyActivity = healthConnectClient.readDailyActivity(dates.first(), dates.last())
            val records = DateRangeUtils.buildDailySummaries(dates, zone, sleepSessions, restingHeartRates, dailyActivity)
            // A false result from the retry wrapper ends the load. A service of any other type
            // fails the cast and ends in the catch below.
            if (!(serviceHolder.service as WearOsHealthSync).retryWithDelay(action = { summarySink.sendSummaries(request, records) })) return
            records.size
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * These permission strings are matched against the granted set before each read.
         */
        val sleepSessionType = RecordNames.readPermissionFor(SleepSessionRecord::class)
        val restingHeartRateType = RecordNames.readPermissionFor(RestingHeartRateRecord::class)
    }
}
