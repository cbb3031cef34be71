package unnamed

/**
 * A glucose measurement as the Bluetooth SIG Glucose Measurement characteristic carries it
 * (parsed by AppHelpers.parseMessage).
 */
class GlucoseMessage(
    /** The meter's sequence number of the record. */
    @JvmField val sequenceNumber: Int,
    /** The base time, the meter's local date and time. */
    @JvmField val localTime: Dimension,
    /** The time offset to add to the base time, in minutes (0 when absent). */
    @JvmField val timeOffsetMinutes: Int,
    /** The concentration in mmol/L, or null when the record carries none. */
    @JvmField val glucose: Double?,
    /** The sample type, or null when absent or unknown. */
    @JvmField val status: GlucoseStatus?,
    /** The sample location code (the high nibble of the type byte), or null when absent. */
    @JvmField val sampleLocation: Int?,
    /** The sensor status annunciation bits, or null when absent. */
    @JvmField val sensorStatus: Int?,
    /** Whether a Glucose Measurement Context record follows for the same sequence number. */
    @JvmField val contextFollows: Boolean,
)

/** The SIG glucose sample types (the low nibble of the type and sample location byte). */
enum class GlucoseStatus(@JvmField val code: Int) {
    CAPILLARY_WHOLE_BLOOD(1),
    CAPILLARY_PLASMA(2),
    VENOUS_WHOLE_BLOOD(3),
    VENOUS_PLASMA(4),
    ARTERIAL_WHOLE_BLOOD(5),
    ARTERIAL_PLASMA(6),
    UNDETERMINED_WHOLE_BLOOD(7),
    UNDETERMINED_PLASMA(8),
    INTERSTITIAL_FLUID(9),
    CONTROL_SOLUTION(10),
}

/** A SIG Date Time value (year, month, day, hours, minutes, seconds; 0 marks an unknown part). */
class Dimension(
    @JvmField val year: Int,
    @JvmField val month: Int,
    @JvmField val day: Int,
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val second: Int,
) {
    /** The value as text, e.g. 2024-03-05T07:08:09 (part of a record's key). */
    fun asText(): String = String.format(
        java.util.Locale.ROOT, "%04d-%02d-%02dT%02d:%02d:%02d", year, month, day, hour, minute, second,
    )

    override fun equals(other: Any?): Boolean = other is Dimension && other.asText() == asText()

    override fun hashCode(): Int = asText().hashCode()

    override fun toString(): String = asText()
}

/** Readers of Bluetooth SIG value formats over a little-endian ByteReader. */
object GattValues {
    /** A SIG Date Time (7 bytes), or null when fewer are left. */
    @JvmStatic
    fun readDateTime(reader: ByteReader): Dimension? {
        val year = reader.readUInt16() ?: return null
        val month = reader.readUInt8() ?: return null
        val day = reader.readUInt8() ?: return null
        val hour = reader.readUInt8() ?: return null
        val minute = reader.readUInt8() ?: return null
        val second = reader.readUInt8() ?: return null
        return Dimension(year, month, day, hour, minute, second)
    }

    /**
     * An IEEE 11073 16-bit SFLOAT (4-bit signed exponent, 12-bit signed mantissa), or null when
     * fewer than two bytes are left. The special values give NaN (NaN, NRes, reserved) and the
     * infinities.
     */
    @JvmStatic
    fun readSFloat(reader: ByteReader): Double? {
        val raw = reader.readUInt16() ?: return null
        when (raw) {
            0x07FF, 0x0800, 0x0801 -> return Double.NaN
            0x07FE -> return Double.POSITIVE_INFINITY
            0x0802 -> return Double.NEGATIVE_INFINITY
        }
        var mantissa = raw and 0x0FFF
        if (mantissa >= 0x0800) mantissa -= 0x1000
        var exponent = raw shr 12
        if (exponent >= 0x8) exponent -= 0x10
        return mantissa * Math.pow(10.0, exponent.toDouble())
    }
}
