package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.WeightRecord
import java.time.Duration
import java.time.Instant

/**
 * The body profile as the maths reads it: the one kept in [source], with a missing height or
 * weight filled from the newest Health Connect reading of the last year when reading it is
 * granted. What the user entered always wins; Health Connect values are not stored.
 */
class ProfileStore(@JvmField val source: BodyProfilePrefs, private val healthConnect: HealthConnectRepository) {

    suspend fun load(): BodyMetrics {
        val metrics = source.getBodyProfile()
        if (metrics.heightCm != null && metrics.weightKg != null) return metrics
        val items = healthConnect.fetchGrantedPermissions()
        val now = Instant.now()
        val from = now.minus(Duration.ofDays(365))
        var height = metrics.heightCm
        if (height == null && HealthPermission.getReadPermission(HeightRecord::class) in items) {
            height = healthConnect.readRecords(HeightRecord::class, from, now).maxByOrNull { it.time }?.height?.inMeters?.times(100.0)
        }
        var weight = metrics.weightKg
        if (weight == null && HealthPermission.getReadPermission(WeightRecord::class) in items) {
            weight = healthConnect.readRecords(WeightRecord::class, from, now).maxByOrNull { it.time }?.weight?.inKilograms
        }
        return BodyMetrics.normalized(
            BodyMetrics(metrics.birthYear, weight, height, metrics.restingHrBpm, metrics.maxHrBpm, metrics.sex)
        )
    }

    suspend fun reloadProfile(): BodyMetrics = load()
}
