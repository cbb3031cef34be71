/*
 * Estimates body composition from scale weigh-ins and writes the results to Health Connect.
 * syncRecords holds calcMutex while it fetches pending weigh-ins from healthStore, checks the
 * weight write permission and reads the profile once. It then runs estimateBodyComposition and
 * buildRecords for each weigh-in, and buildRecords writes through changeWriter before storing the
 * version and marking the weigh-in synced. writeChanges takes the same mutex to delete a
 * weigh-in's records instead, and sync outcomes reach syncTracker as a status, null meaning
 * success or nothing pending.
 */
package unnamed

import androidx.health.connect.client.records.Record
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public class BodyCompositionSync(
    private val healthStore: HealthStore,
    private val changeWriter: HealthConnectGateway,
    private val dataReader: HealthConnectRepository,
    private val profileStore: ProfileStore,
    private val syncTracker: SyncStatusTracker
) {

    /**
     * Mutex is not reentrant, and syncRecords calls buildRecords while holding it, so buildRecords
     * must never lock it itself.
     */
    private val calcMutex = Mutex()

    /**
     * The stored profile is read first in every case, but it is returned only when background read
     * permission is missing; otherwise profileStore reloads the profile and that value is
     * returned.
     */
    suspend fun readProfile(): BodyMetrics {
        val cached = profileStore.source.getBodyProfile()
        val hasBgRead = (dataReader as HealthConnectRepository).checkBackgroundReadPermission()
        return if (hasBgRead) profileStore.reloadProfile() else cached
    }

    /**
     * Reads the profile afresh on every call and returns null whenever estimateBodyComposition
     * rejects the inputs.
     */
    suspend fun computeBodyComposition(record: MeasurementRecord): BodyComposition? {
        val profile = readProfile()
        return estimateBodyComposition(record, profile)
    }

    suspend fun syncRecords() {
        calcMutex.withLock {
            try {
                val records = healthStore.fetchChanges()
                if (records.isEmpty()) {
                    syncTracker.setStatus(null)
                    return
                }

                val grantedPerms = (dataReader as HealthConnectRepository).fetchGrantedPermissions()
                // Without the weight write permission nothing is written, because every record
                // built for a weigh-in is tied to its weight.
                if (Utils.writePermissionFor(ScaleRecordType.WEIGHT.kClass) !in grantedPerms) {
                    syncTracker.setStatus(ScaleSyncStatus.PERMISSION)
                    return
                }

                val profile = readProfile()

                // Weigh-ins are handled in order, and an exception stops the loop, so earlier ones
                // stay marked synced while later ones stay pending for the next run.
                for (record in records) {
                    val composition = estimateBodyComposition(record, profile)
                    buildRecords(record, composition, grantedPerms)
                }

                syncTracker.setStatus(null)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                // security failures are reported as a missing permission
                val status = when {
                    // The whole cause chain is walked, so a SecurityException wrapped inside
                    // another exception still maps to PERMISSION and wins over
                    // SyncPausedException.
                    generateSequence<Throwable>(cause) { it.cause }.any { it is SecurityException } -> ScaleSyncStatus.PERMISSION
                    cause is SyncPausedException -> ScaleSyncStatus.SYNC_PAUSED
                    else -> ScaleSyncStatus.OTHER
                }
                syncTracker.setStatus(status)
            }
        }
    }

    /**
     * Writes no records when weight is missing; otherwise it writes weight and heart rate if
     * present, plus fat, lean mass and water when composition is non-null, each only if
     * addIfPermitted accepts it for grantedPerms. The version is stored even when the list is
     * empty.
     */
    suspend fun buildRecords(
        record: MeasurementRecord,
        composition: BodyComposition?,
        grantedPerms: Set<String>
    ) {
        val zoneId = ZoneId.systemDefault()

        val weightKg = record.values.weight

        val records: List<Any> = if (weightKg != null) {
            val instant = record.time
            // The offset is taken for the measurement instant rather than for now, so a weigh-in
            // from before a daylight-saving change keeps its own offset.
            val offset = zoneId.rules.getOffset(instant)

            val list = mutableListOf<Any>()

            // add weight and optionally heart rate
            RecordFactory.addIfPermitted(grantedPerms, list, record, ScaleRecordType.WEIGHT) {
                WeightRecordFactory.create(instant, offset, weightKg, it)
            }

            val heartRate = record.values.heartRate
            if (heartRate != null) {
                val heartRateValue = heartRate.toInt()
                RecordFactory.addIfPermitted(grantedPerms, list, record, ScaleRecordType.HEART_RATE) {
                    WeightRecordFactory.heartRate(instant, offset, heartRateValue, it)
                }
            }

            if (composition != null) {
                RecordFactory.addIfPermitted(grantedPerms, list, record, ScaleRecordType.BODY_FAT) {
                    WeightRecordFactory.fat(instant, offset, composition, it)
                }
                RecordFactory.addIfPermitted(grantedPerms, list, record, ScaleRecordType.LEAN_MASS) {
                    WeightRecordFactory.muscle(instant, offset, composition, it)
                }
                RecordFactory.addIfPermitted(grantedPerms, list, record, ScaleRecordType.BODY_WATER) {
                    WeightRecordFactory.water(instant, offset, composition, it)
                }
            }

            list
        } else {
            emptyList()
        }

        // The record's version is stored and it is marked synced only after the write returns, so
        // a failed write leaves both unchanged.
        withContext(Dispatchers.IO) {
            changeWriter.write(records.map { it as Record })
            healthStore.dao.updateVersion(record.id, record.version)
            syncTracker.markSynced(record.id)
        }
    }

    /** Removes a weigh-in's records from Health Connect and marks the weigh-in written. */
    public suspend fun writeChanges(record: MeasurementRecord) = calcMutex.withLock {
        // Permissions are fetched again under the lock, so a permission revoked since the last
        // sync is respected.
        val grantedPerms = (dataReader as HealthConnectRepository).fetchGrantedPermissions()

        // only data types with a granted write permission are touched
        for (type in ScaleRecordType.entries) {
            if (Utils.writePermissionFor(type.kClass) in grantedPerms) {
                // Records are matched by the client id that RecordFactory.clientId builds from the
                // type and the weigh-in id, so only this weigh-in's records are removed.
                changeWriter.deleteByClientIds(type.kClass, listOf(RecordFactory.clientId(type, record.id)))
            }
        }

        // The record's own version marks it written, as in buildRecords (the DAO blocks: off the caller's thread).
        withContext(Dispatchers.IO) { healthStore.dao.updateVersion(record.id, record.version) }
        syncTracker.markSynced(record.id)
    }

    /**
     * Only sex and height are reported, because the estimate can run without an age, which merely
     * skips the age range check.
     */
    internal suspend fun getMissingPermissions(): Set<MissingPermission> {
        val profile = readProfile()

        return buildSet {
            if (profile.sex == null) add(MissingPermission.SEX)
            if (profile.heightCm == null) add(MissingPermission.HEIGHT)
        }
    }

    public companion object {

        /**
         * Returns null when weight, impedance, sex or height is missing, or when any range check
         * fails.
         */
        public fun estimateBodyComposition(record: MeasurementRecord, profile: BodyMetrics): BodyComposition? {

            val weightKg = record.values.weight ?: return null
            val resistance = record.values.impedance ?: return null

            // Get profile data
            val now = LocalDate.now()
            val sex = profile.sex ?: return null
            val height = profile.heightCm ?: return null
            val age = profile.ageAt(now)

            // Validate input ranges
            if (resistance !in BodyRanges.resistanceRange) return null
            if (height !in BodyRanges.heightRange) return null
            if (weightKg !in BodyRanges.weightRange) return null
            if (age != null && age !in BodyRanges.ageRange) return null

            // For example, height 180 and resistance 500 give 180 * 180 / 500 = 64.8.
            val heightSquaredPerResistance = height * height / resistance

            // Calculate lean body mass
            val leanBody = when (sex) {
                // With 64.8, weight 80 and resistance 500, a male gets 0.69 * 64.8 - 9.53 =
                // 35.182, plus 13.6 and 10, for 58.782 kg.
                Sex.MALE -> (0.69 * heightSquaredPerResistance - 9.53) +
                    (0.17 * weightKg) + (0.02 * resistance)
                Sex.FEMALE -> (0.65 * heightSquaredPerResistance - 10.68) +
                    (0.26 * weightKg) + (0.02 * resistance)
            }

            // Calculate body water mass (kg)
            val bodyWater = when (sex) {
                // With the same inputs a male gets 0.45 * 64.8 + 3.75 = 32.91, plus 8.8, for 41.71
                // kg.
                Sex.MALE -> (0.45 * heightSquaredPerResistance + 3.75) +
                    (0.11 * weightKg)
                Sex.FEMALE -> (0.45 * heightSquaredPerResistance + 1.2) +
                    (0.18 * weightKg)
            }

            // From the male example, 58.782 / 80 is about 0.735, which later gives a fat
            // percentage of about 26.5.
            val leanRatio = leanBody / weightKg
            val fatRatio = bodyWater / weightKg

            // ensure body composition values are within expected bounds
            if (leanRatio !in BodyRanges.leanRange) return null
            if (fatRatio !in BodyRanges.fatRange) return null

            // The body fat percentage: for example, a lean ratio of 0.78 gives 22.0.
            val fatPercent = (1.0 - leanRatio) * 100.0

            // Lean mass and water are in kilograms, while fat is a percentage.
            return BodyComposition(
                leanMass = leanBody,
                water = bodyWater,
                fat = fatPercent
            )
        }
    }
}
