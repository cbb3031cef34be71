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

/** The Health Connect records one scale weigh-in becomes, each marked as recorded by a scale. */
object WeightRecordFactory {
    private fun metadata(): Metadata = Metadata.autoRecorded(Device(type = Device.TYPE_SCALE))

    @JvmStatic
    fun create(time: Instant, offset: ZoneOffset, weightKg: Double): WeightRecord =
        WeightRecord(time, offset, Mass.kilograms(weightKg), metadata())

    /** One heart-rate sample at the weigh-in, in a one-second interval. */
    @JvmStatic
    fun heartRate(time: Instant, offset: ZoneOffset, bpm: Int): HeartRateRecord =
        HeartRateRecord(
            time, offset, time.plusSeconds(1), offset,
            listOf(HeartRateRecord.Sample(time, bpm.toLong())), metadata(),
        )

    /** Body fat is a percentage of the weight. */
    @JvmStatic
    fun fat(time: Instant, offset: ZoneOffset, composition: BodyComposition): BodyFatRecord =
        BodyFatRecord(time, offset, Percentage(composition.fat), metadata())

    @JvmStatic
    fun muscle(time: Instant, offset: ZoneOffset, composition: BodyComposition): LeanBodyMassRecord =
        LeanBodyMassRecord(time, offset, Mass.kilograms(composition.leanMass), metadata())

    /** Body water is a mass. */
    @JvmStatic
    fun water(time: Instant, offset: ZoneOffset, composition: BodyComposition): BodyWaterMassRecord =
        BodyWaterMassRecord(time, offset, Mass.kilograms(composition.water), metadata())
}
