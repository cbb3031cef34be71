package unnamed

import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

// The pieces GlucoseSyncManager's record sync works with.

/** A raw record of a sync: its key and its "raw1;..." value (the cached reading). */
typealias RawRecord = MeasurementKey

object SyncTypes {
    /**
     * The context the collected records are handed on in. Not cancellable, so records already
     * read from a device are always stored once the session has ended.
     */
    @JvmField val IMMEDIATE: CoroutineContext = NonCancellable
}

/** Joins bytes into text, each byte written by a formatter, without separators. */
object ByteText {
    @JvmStatic
    fun join(bytes: ByteArray, formatter: (Byte) -> CharSequence): String =
        bytes.joinToString(separator = "") { formatter(it) }
}

/** Formats one byte; kind 0 writes it as two lower-case hex digits (0xE4 gives "e4"). */
class ByteFormatter(@JvmField val kind: Int) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = when (kind) {
        0 -> String.format("%02x", value.toInt() and 0xFF)
        else -> throw IllegalArgumentException("unknown byte format $kind")
    }
}

/**
 * Collects a glucose meter's reply to a "report stored records" request (Bluetooth SIG Glucose
 * Profile): each Glucose Measurement and Measurement Context is kept under its sequence number
 * (the 16-bit little-endian value after the flags byte), until the record access control point
 * reports the request done. A "success" or "no records found" response ends the collection; any
 * other response code fails the session.
 */
class NotificationCollector(
    @JvmField val measurements: MutableMap<Int, ByteArray>,
    @JvmField val extras: MutableMap<Int, ByteArray>,
) : NotificationHandler {
    override suspend fun onNotification(characteristic: UUID, value: ByteArray): Boolean {
        when (characteristic) {
            SyncType.GLUCOSE.characteristicUuid -> sequenceOf(value)?.let { measurements[it] = value }
            BleUuids.GLUCOSE_MEASUREMENT_CONTEXT -> sequenceOf(value)?.let { extras[it] = value }
            BleUuids.GLUCOSE_RECORD_ACCESS -> {
                // Response Code (0x06): operator, the request's op code, the response value.
                if (value.size >= 4 && value[0].toInt() == RESPONSE_CODE && value[2].toInt() == REPORT_STORED_RECORDS) {
                    val code = value[3].toInt() and 0xFF
                    if (code == SUCCESS || code == NO_RECORDS_FOUND) return true
                    throw DeviceException("the record access request failed with code $code")
                }
            }
        }
        return false
    }

    private fun sequenceOf(value: ByteArray): Int? =
        if (value.size < 3) null else (value[1].toInt() and 0xFF) or ((value[2].toInt() and 0xFF) shl 8)

    companion object {
        const val REPORT_STORED_RECORDS = 0x01
        const val RESPONSE_CODE = 0x06
        const val SUCCESS = 0x01
        const val NO_RECORDS_FOUND = 0x06
    }
}

/** Opens a GATT session to [address], runs [block] with it and disconnects again. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> BleConnectionSource.useSession(address: String, block: suspend (GattSession) -> T): T =
    DeviceConnectJob(this, address, block).invoke() as T

/**
 * Stores the raw records of a device sync in the measurement cache and writes what it can to
 * Health Connect; then, when the sync reported glucose sequence numbers, remembers the highest one,
 * so the next sync asks the meter only for newer records. The records are cached before the number
 * moves on, so none is lost when the write fails.
 */
suspend fun HealthSyncRepository.upload(device: AccountItem, records: List<RawRecord>, sequences: List<Int>?): MeasurementOutcome {
    val outcome = storeAndSync(device, records)
    val last = sequences?.maxOrNull()
    if (last != null) {
        measurementCache.put(device.id, "glucose.last_sequence", last.toString())
    }
    return outcome
}
