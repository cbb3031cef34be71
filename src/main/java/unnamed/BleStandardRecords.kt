package unnamed

import java.util.UUID

// The standard Bluetooth health profiles the app syncs from (glucose meters, weight scales, blood
// pressure monitors) and the records read from them. Service and characteristic identities are the
// Bluetooth SIG assigned numbers (16-bit UUIDs on the base UUID).

private fun sigUuid(short: Int): UUID = UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", short))

/**
 * A standard record type: its service, the measurement characteristic its records come from, the
 * kind a device paired for it gets (null: not paired on its own, a weight scale), and the prefix
 * of the keys under which its raw records are kept (the mapper picks the type by it).
 * The code gives no key text, so a key starts with the type's lower-case name and an underscore.
 */
enum class SyncType(
    @JvmField val serviceUuid: UUID,
    @JvmField val characteristicUuid: UUID,
    @JvmField val bondMode: DeviceBondMode?,
) {
    // Declaration order as RecordForwarder's ordinal switch reads it: 0 parses a blood pressure
    // reading, 1 a weight, 2 (glucose, read through the record access point instead) nothing.
    BLOOD_PRESSURE(sigUuid(0x1810), sigUuid(0x2A35), BleUuids.BLOOD_PRESSURE_MONITOR_TYPE),
    WEIGHT(sigUuid(0x181D), sigUuid(0x2A9D), null),
    GLUCOSE(sigUuid(0x1808), sigUuid(0x2A18), BleUuids.GLUCOSE_METER_TYPE),
    ;

    @JvmField val prefix: String = name.lowercase() + "_"

    /** The record-key prefix (same as [prefix]). */
    val key: String get() = prefix

    companion object {
        /** The type a paired device was set up as (its kind), or null for other devices. */
        @JvmStatic
        fun forRequest(device: Device): SyncType? =
            entries.firstOrNull { it.bondMode != null && it.bondMode == device.kind }
    }
}

/** The wear-sync name of the same types (BlePairingStrategy's). */
typealias WearSyncType = SyncType

/**
 * A raw record as kept until it is written: when it was received ([timeMillis], the phone's
 * offset then), the measurement bytes and, for glucose, the context bytes that followed.
 */
class RawBleRecord(
    @JvmField val timeMillis: Long,
    @JvmField val zoneOffsetSeconds: Int,
    @JvmField val payload: ByteArray,
    @JvmField val secondaryPayload: ByteArray?,
)

/** A SIG Blood Pressure Measurement: pressures in mmHg, the pulse in beats per minute. */
class BloodPressureReading(
    @JvmField val systolic: Double,
    @JvmField val diastolic: Double,
    @JvmField val meanArterial: Double,
    @JvmField val measuredAt: Dimension?,
    @JvmField val pulse: Double?,
    @JvmField val userId: Int?,
)

/** A SIG Weight Measurement: weight in kg, height in m (ConversionUtils2.deserializeRecord). */
class BodyMeasurement(
    @JvmField val weightKg: Double?,
    @JvmField val measuredAt: Dimension?,
    @JvmField val userId: Int?,
    @JvmField val bmi: Double?,
    @JvmField val heightM: Double?,
)

/** The SIG Glucose Measurement Context's meal field (1 before a meal ... 5 bedtime). */
enum class MarkerType(@JvmField val code: Int) {
    PREPRANDIAL(1),
    POSTPRANDIAL(2),
    FASTING(3),
    CASUAL(4),
    BEDTIME(5),
}

/**
 * A SIG Glucose Measurement Context: the sequence number of the measurement it belongs to, the
 * carbohydrate id (1 breakfast, 2 lunch, 3 dinner, 4 snack, 5 drink, 6 supper, 7 brunch) as
 * [mealType], and the meal field as [markerType].
 */
class GlucoseDetails(
    @JvmField val sequenceNumber: Int,
    @JvmField val mealType: Int?,
    @JvmField val markerType: MarkerType?,
)

object SourceIds {
    /** A client record id: [base] made unique per source by the source's id (when there is one). */
    @JvmStatic
    fun build(base: String, sourceId: String?): String = if (sourceId.isNullOrEmpty()) base else base + "_" + sourceId
}

/** Parsers of the SIG measurement formats (little-endian). */
object BleMeasurements {
    /**
     * Blood Pressure Measurement: flags (bit 0 kPa, bit 1 time stamp, bit 2 pulse rate, bit 3 user
     * id), systolic, diastolic and mean arterial pressure as SFLOATs, then the present fields.
     * kPa values are converted to mmHg. Null when the data runs short.
     */
    @JvmStatic
    fun parseBloodPressure(bytes: ByteArray): BloodPressureReading? {
        val reader = ByteReader(bytes, 2.toByte())
        val flags = reader.readUInt8() ?: return null
        val toMmHg = if (flags and 1 != 0) 760.0 / 101.325 else 1.0
        val systolic = GattValues.readSFloat(reader) ?: return null
        val diastolic = GattValues.readSFloat(reader) ?: return null
        val mean = GattValues.readSFloat(reader) ?: return null
        val time = if (flags and 2 != 0) GattValues.readDateTime(reader) ?: return null else null
        val pulse = if (flags and 4 != 0) GattValues.readSFloat(reader) ?: return null else null
        val user = if (flags and 8 != 0) reader.readUInt8() ?: return null else null
        return BloodPressureReading(systolic * toMmHg, diastolic * toMmHg, mean * toMmHg, time, pulse, user)
    }

    /**
     * Glucose Measurement Context: flags (bit 0 carbohydrate id and amount, bit 1 meal, bit 7
     * extended flags), the sequence number, then the present fields in order. Null when the data
     * runs short.
     */
    @JvmStatic
    fun parseGlucoseContext(bytes: ByteArray): GlucoseDetails? {
        val reader = ByteReader(bytes, 2.toByte())
        val flags = reader.readUInt8() ?: return null
        val sequence = reader.readUInt16() ?: return null
        if (flags and 0x80 != 0) reader.readUInt8() ?: return null
        var carbohydrateId: Int? = null
        if (flags and 1 != 0) {
            carbohydrateId = reader.readUInt8() ?: return null
            GattValues.readSFloat(reader) ?: return null
        }
        var meal: MarkerType? = null
        if (flags and 2 != 0) {
            val code = reader.readUInt8() ?: return null
            meal = MarkerType.entries.firstOrNull { it.code == code }
        }
        return GlucoseDetails(sequence, carbohydrateId, meal)
    }
}
