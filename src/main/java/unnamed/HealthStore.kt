package unnamed

import android.content.Context
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** The key of a stored weigh-in. */
data class WeighInKey(val scaleTimestamp: Long, val profile: Int, val deviceSalt: String)

/**
 * A weigh-in waiting to be written to Health Connect. [version] is the row's update time: the row
 * counts as written once its written time reaches it.
 */
data class MeasurementRecord(
    val id: WeighInKey,
    val version: Long,
    val time: Instant,
    val values: MeasurementValues,
)

/**
 * The scale's local weigh-ins (table scale_weigh_ins). [deviceSalt] names the scale the rows
 * belong to.
 */
class HealthStore @JvmOverloads constructor(
    private val scaleDao: ScaleDao,
    @JvmField val context: Context? = null,
    private val deviceSalt: () -> String = { "" },
) {
    /** The table's writes keyed by [WeighInKey]. */
    class WeighIns(private val scaleDao: ScaleDao) {
        fun updateVersion(id: WeighInKey, version: Long): Int =
            scaleDao.updateVersion(id.scaleTimestamp, id.profile, id.deviceSalt, version)

        fun deleteBefore(millis: Long): Int = scaleDao.deleteBefore(millis)

        fun deleteLast(): Int = scaleDao.deleteLast()
    }

    @JvmField val dao = WeighIns(scaleDao)

    /** The newest weigh-in, again on every change of the table. */
    @JvmField val statusFlow: Flow<MeasurementRecord?> = scaleDao.latest().map { it?.let(::toSample) }

    /**
     * Merges one decoded packet into its weigh-in row. A packet with a weight carries the first
     * impedance; a later packet without weight carries the second. Returns the stored row, or
     * null when the packet changed nothing.
     */
    suspend fun submit(scaleTimestamp: Long, profile: Int, values: MeasurementValues, time: Instant, now: Instant): ScaleWeighInEntity? =
        withContext(Dispatchers.IO) {
            val salt = deviceSalt()
            val old = scaleDao.find(scaleTimestamp, profile, salt)
            val weight = values.weight ?: old?.weightKg
            val heartRate = values.heartRate ?: old?.heartRateBpm
            val low = values.impedance ?: old?.impedanceLowOhm
            val high = values.impedanceWithoutWeight ?: old?.impedanceHighOhm
            if (old != null && old.weightKg == weight && old.heartRateBpm == heartRate &&
                old.impedanceLowOhm == low && old.impedanceHighOhm == high
            ) {
                return@withContext null
            }
            val row = ScaleWeighInEntity(
                scaleTimestamp, profile, old?.timeMillis ?: time.toEpochMilli(), weight, heartRate, low, high,
                // The update time must move past a previous write so the row is pending again.
                maxOf(now.toEpochMilli(), (old?.writtenMillis ?: Long.MIN_VALUE) + 1), old?.writtenMillis, salt,
            )
            scaleDao.upsert(row)
            row
        }

    /** The weigh-ins not yet written to Health Connect, oldest first. */
    suspend fun fetchChanges(): List<MeasurementRecord> =
        withContext(Dispatchers.IO) { scaleDao.pending().map(::toSample) }

    suspend fun fetch(): List<MeasurementRecord> = fetchChanges()

    companion object {
        @JvmStatic
        fun toSample(row: ScaleWeighInEntity): MeasurementRecord =
            MeasurementRecord(
                WeighInKey(row.scaleTimestamp, row.profile, row.deviceSalt),
                row.updatedMillis,
                Instant.ofEpochMilli(row.timeMillis),
                MeasurementValues(row.weightKg, row.heartRateBpm, row.impedanceLowOhm, row.impedanceHighOhm),
            )
    }
}
