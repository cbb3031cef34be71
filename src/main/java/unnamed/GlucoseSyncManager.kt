package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import java.time.Instant
import java.time.ZoneId
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Syncs the records stored on known devices. Glucose devices are read through their record
 * access control point, starting after the last saved sequence number; the records of other
 * types are collected from their notifications.
 */
class GlucoseSyncManager(
    val connection: BleConnectionSource,
    val repository: HealthSyncRepository,
    val recordSource: BleDeviceRepository,
    val prefs: MeasurementStore,
    val scope: CoroutineScope
) : DeviceObserver {
    // Ids of the devices whose sync has already been started.
    val inFlight: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Starts a sync for the first active device whose address matches [address], ignoring case,
     * when its record type is known.
     */
    override fun onDeviceAppeared(address: String) {
        val device = recordSource.devices()
            .firstOrNull { candidate -> candidate.active && candidate.address.equals(address, ignoreCase = true) && WearSyncType.forRequest(candidate) != null }
            ?: return
        startSync(device)
    }

    fun startSync(device: AccountItem) {
        // Only the first request for a device id launches; later ones return here while the id is
        // in the set, which it leaves when its sync ends.
        if (!inFlight.add(device.id)) return
        scope.launch { try { performSync(device) } finally { inFlight.remove(device.id) } }
    }

    suspend fun performSync(device: AccountItem): Any? {
        // An unknown type returns an empty result without opening a session.
        val type = WearSyncType.forRequest(device) ?: return SyncResult()
        val records = ArrayList<RawRecord>()
        // Stays null for non-glucose types or when the session fails before collection ends.
        var sequences: List<Int>? = null
        try {
            val address = device.address
            withDeviceOperation(connection.sessions, address, "sync") {
                connection.useSession(address) { session ->
                    if (type == SyncType.GLUCOSE) {
                        sequences = collectRecords(device, session, records)
                    } else {
                        collectMeasurements(device, type, session, records)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Preserve cancellation semantics.
            throw e
        } catch (ex: Exception) {
            // A failed session still hands on what was collected.
            ex::class.simpleName
        }

        type.name
        records.size

        // Upload runs even after a failed session, with the records collected so far.
        return withContext(SyncTypes.IMMEDIATE) {
            repository.upload(device, records, sequences)
        }
    }

    suspend fun collectRecords(
        device: AccountItem,
        session: BleDevice,
        records: ArrayList<RawRecord>
    ): List<Int> {
        val service = SyncType.GLUCOSE.serviceUuid
        session.enableNotifications(service, SyncType.GLUCOSE.characteristicUuid, false)
        // The measurement context (optional in the glucose profile) is only enabled when the
        // device has it.
        val optional = BleUuids.GLUCOSE_MEASUREMENT_CONTEXT
        val hasOptional = session.findCharacteristic(service, optional) != null
        if (hasOptional) {
            session.enableNotifications(service, optional, false)
        }
        // All notifications are enabled before the request is written, so replies to it are not
        // missed.
        session.enableNotifications(service, BleUuids.GLUCOSE_RECORD_ACCESS, true)

        val recordAccess = BleUuids.GLUCOSE_RECORD_ACCESS
        val extras = LinkedHashMap<Int, ByteArray>()
        val measurements = LinkedHashMap<Int, ByteArray>()

        // The saved number plus one, so "41" gives 42; a missing or non-numeric value gives null.
        var startSequence: Int? = prefs.read(device.id, "glucose.last_sequence")
            ?.let { it.toIntOrNull(10)?.plus(1) }
        // Values over 0xFFFF do not fit two bytes, so "65535" becomes 65536 here and the request
        // falls back to all records.
        if (startSequence != null && startSequence > 0xFFFF) {
            startSequence = null
        }

        // The request carries the sequence number after the last saved one, when there is one.
        val request = if (startSequence != null) {
            // Low byte first: 0x1234 is sent as 0x34 then 0x12.
            byteArrayOf(
                0x01,
                0x03,
                0x01,
                (startSequence and 0xFF).toByte(),
                ((startSequence shr 8) and 0xFF).toByte()
            )
        } else {
            byteArrayOf(0x01, 0x01)
        }

        val characteristic: BluetoothGattCharacteristic = session.findCharacteristic(service, recordAccess)
            ?: throw DeviceException("the device has no such characteristic")
        session.client.writeCharacteristic(characteristic, request)

        runWithTimeout(session, NotificationCollector(measurements, extras))

        // One capture time and offset is shared by every record of this sync; UTC+2 gives 7200
        // seconds.
        val now = Instant.now()
        val offsetSeconds = ZoneId.systemDefault().rules.getOffset(now).totalSeconds
        val epochMillis = now.toEpochMilli()

        for ((sequence, value) in measurements) {
            val extra = extras[sequence]
            // Unparseable measurements give no record, but their sequence is still returned.
            val message = AppHelpers.parseMessage(value) ?: continue

            // A missing extra leaves the last field empty.
            val extraText = (if (extra != null) ByteText.join(extra, ByteFormatter(0)) else null) ?: ""
            val record = RawRecord(
                "${SyncType.GLUCOSE.key}${message.sequenceNumber}_${message.localTime.asText()}",
                "raw1;$epochMillis;$offsetSeconds;${ByteText.join(value, ByteFormatter(0))};$extraText"
            )
            records.add(record)
        }

        // Ascending sequence numbers of every measurement received.
        return measurements.keys.toList().sorted()
    }

    suspend fun collectMeasurements(
        device: AccountItem,
        type: SyncType,
        session: BleDevice,
        records: ArrayList<RawRecord>
    ) {
        session.enableNotifications(type.serviceUuid, type.characteristicUuid, true)
        runWithTimeout(session, RecordForwarder(type, this, device, records))
    }

    // Waits at most 90 seconds for the session's notifications.
    suspend fun runWithTimeout(session: BleDevice, handler: NotificationHandler) {
        // 90 000 ms is 90 seconds.
        TimeoutRunner.runWithin(90_000L) { session.awaitNotifications(handler) }
    }
}
