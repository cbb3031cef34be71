package unnamed

import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyWaterMassRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.LeanBodyMassRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import kotlin.reflect.KClass

/** The Health Connect record kinds one scale weigh-in is written as. */
enum class ScaleRecordType(val kClass: KClass<out Record>, val tag: String) {
    WEIGHT(WeightRecord::class, "weight"),
    HEART_RATE(HeartRateRecord::class, "hr"),
    BODY_FAT(BodyFatRecord::class, "fat"),
    LEAN_MASS(LeanBodyMassRecord::class, "lean"),
    BODY_WATER(BodyWaterMassRecord::class, "water"),
}

/** What the body profile lacks for a body-composition estimate. */
enum class MissingPermission {
    SEX,
    HEIGHT,
}

/** Health Connect writes are paused, so the weigh-ins wait for a later run. */
class SyncPausedException(message: String = "Health Connect sync is paused") : Exception(message)

/**
 * Builds a weigh-in's records: each carries a client record id made of the weigh-in's key and the
 * record kind, and the weigh-in's version, so a rewrite replaces the earlier record.
 */
object RecordFactory {
    @JvmStatic
    fun clientId(type: ScaleRecordType, id: WeighInKey): String =
        "scale_${id.deviceSalt}_${id.scaleTimestamp}_${id.profile}_${type.tag}"

    @JvmStatic
    fun metadata(type: ScaleRecordType, record: MeasurementRecord): Metadata =
        Metadata.autoRecorded(Device(type = Device.TYPE_SCALE), clientId(type, record.id), record.version)

    /** Adds the record [build] makes when writing [type] is granted. */
    @JvmStatic
    fun addIfPermitted(
        granted: Set<String>,
        list: MutableList<Any>,
        record: MeasurementRecord,
        type: ScaleRecordType,
        build: (Metadata) -> Record,
    ) {
        if (Utils.writePermissionFor(type.kClass) in granted) {
            list.add(build(metadata(type, record)))
        }
    }
}
