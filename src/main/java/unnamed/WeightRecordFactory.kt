package unnamed

import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyWaterMassRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.LeanBodyMassRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Percentage
import java.time.Instant
import java.time.ZoneOffset

/**
 * The Health Connect records one scale weigh-in becomes, each marked as recorded by a scale
 * (RecordFactory hands metadata with the weigh-in's client record id and version).
 */
object WeightRecordFactory {
    private fun metadata(): Metadata = Metadata.autoRecorded(Device(type = Device.TYPE_SCALE))

    @JvmStatic
    @JvmOverloads
    fun create(time: Instant, offset: ZoneOffset, weightKg: Double, metadata: Metadata = metadata()): WeightRecord =
        WeightRecord(time, offset, Mass.kilograms(weightKg), metadata)

    /** One heart-rate sample at the weigh-in, in a one-second interval. */
    @JvmStatic
    @JvmOverloads
    fun heartRate(time: Instant, offset: ZoneOffset, bpm: Int, metadata: Metadata = metadata()): HeartRateRecord =
        HeartRateRecord(
            time, offset, time.plusSeconds(1), offset,
            listOf(HeartRateRecord.Sample(time, bpm.toLong())), metadata,
        )

    /** Body fat is a percentage of the weight. */
    @JvmStatic
    @JvmOverloads
    fun fat(time: Instant, offset: ZoneOffset, composition: BodyComposition, metadata: Metadata = metadata()): BodyFatRecord =
        BodyFatRecord(time, offset, Percentage(composition.fat), metadata)

    @JvmStatic
    @JvmOverloads
    fun muscle(time: Instant, offset: ZoneOffset, composition: BodyComposition, metadata: Metadata = metadata()): LeanBodyMassRecord =
        LeanBodyMassRecord(time, offset, Mass.kilograms(composition.leanMass), metadata)

    /** Body water is a mass. */
    @JvmStatic
    @JvmOverloads
    fun water(time: Instant, offset: ZoneOffset, composition: BodyComposition, metadata: Metadata = metadata()): BodyWaterMassRecord =
        BodyWaterMassRecord(time, offset, Mass.kilograms(composition.water), metadata)
}
