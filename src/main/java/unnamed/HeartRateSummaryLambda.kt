/*
 * Builds a map with estimated maximum and resting heart rate as strings. It reads heart rate over
 * the past 365 days and combines it with body metrics and today's date in the profile's time zone.
 */
package unnamed

import java.time.Duration
import java.time.Instant
import java.time.ZoneId

class HeartRateSummaryLambda(val provider: ProfileLoader) : suspend () -> Map<String, String> {
    override suspend fun invoke(): Map<String, String> {
        val now = provider.zoneCache.invoke() as Instant
        val since = now.minus(Duration.ofDays(365))

        // A missing reading stays null and is passed on as null.
        val maxHr = (provider.store as HealthConnectClient2).readHeartRate(since, now)?.toInt()
        val zones = provider.zoneSource.invoke() as BodyMetrics
        val zoneId = provider.profileCache.invoke() as ZoneId
        val today = now.atZone(zoneId).toLocalDate()
        val restHr = RestingHeartRateReader.read(provider.store, now)

        val result = HeartRateZones.estimate(zones, today, maxHr, restHr)

        val estimate = result
        // When no estimate is returned, both entries read "0".
        return mapOf(
            "hr_max" to (estimate?.maxHeartRate ?: 0).toString(),
            "hr_rest" to (estimate?.restingHeartRate ?: 0).toString()
        )
    }
}
