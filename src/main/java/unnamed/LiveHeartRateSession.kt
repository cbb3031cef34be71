package unnamed

import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// The live heart-rate session of a standard BLE sensor (BatteryLevelRepository.disconnectDevice).

/** What a device's live flow is collected into (BlePairingStrategy.observe's flow builder). */
typealias LiveReadingCollector = FlowCollector<Any?>

/** The Heart Rate Measurement characteristic (Bluetooth SIG assigned number 0x2A37). */
@JvmField val HEART_RATE_MEASUREMENT: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")

/**
 * The body of a live session: reads the battery level, turns on heart-rate notifications, marks
 * the device live, then forwards each heart rate until the session ends.
 */
class ProgressSink(
    private val repository: BatteryLevelRepository,
    private val request: SyncRequest,
    private val collector: LiveReadingCollector,
    private val measurements: Measurements,
) : suspend (GattSession) -> Any? {
    override suspend fun invoke(session: GattSession): Any? {
        repository.fetchBatteryLevel(request, session)
        session.enableNotifications(BleUuids.HEART_RATE_SERVICE, HEART_RATE_MEASUREMENT, false)
        // disconnectDevice sets the device back to false when the session ends.
        while (true) {
            val current = repository.mutableDeviceStates.value
            if (repository.mutableDeviceStates.compareAndSet(current, current + (request.id to true))) break
        }
        session.awaitNotifications(HeartRateForwarder(repository, collector, measurements, request))
        return Unit
    }
}

/**
 * Forwards a live session's heart-rate notifications: each measurement with sensor contact (or
 * none reported) is emitted as a heart-rate sample and kept in [measurements]; when a new minute
 * starts, the previous minute's samples are uploaded on the repository's scope. Moved out of
 * HeartRateCollector (its kind 3), which calls it.
 */
class HeartRateForwarder(
    private val repository: BatteryLevelRepository,
    private val collector: FlowCollector<Any?>,
    private val measurements: Measurements,
    private val account: AccountItem,
) : NotificationHandler {
    override suspend fun onNotification(characteristic: UUID, value: ByteArray): Boolean {
        // Notifications carry the characteristic's UUID: the Heart Rate Measurement, not the
        // service.
        if (!(characteristic == HEART_RATE_MEASUREMENT)) {
            return false
        }
        val reader = ByteReader(value, 2)

        var parsedMeasurement: HeartRateMeasurement? = null

        // First byte holds the measurement flags
        val readUInt8 = reader.readUInt8()
        if (readUInt8 != null) {
            // Flag bit 0 selects a 16-bit heart rate value instead of an 8-bit one.
            val pos = if (Utils.isBitSet(readUInt8, 0)) {
                reader.readUInt16()
            } else {
                reader.readUInt8()
            }

            pos?.let { hr ->
                val sensorContact = if (!Utils.isBitSet(readUInt8, 2)) {
                    DetectionState.NOT_SUPPORTED
                } else {
                    if (Utils.isBitSet(readUInt8, 1)) DetectionState.DETECTED else DetectionState.NOT_DETECTED
                }

                var energyExpendedKj: Int? = null
                if (Utils.isBitSet(readUInt8, 3)) {
                    energyExpendedKj = reader.readUInt16()
                    // A flagged but truncated energy field drops the whole measurement, leaving
                    // parsedMeasurement null.
                    if (energyExpendedKj == null) return@let
                }

                val rrIntervals = if (Utils.isBitSet(readUInt8, 4)) {
                    // Reads 16-bit RR intervals until the reader returns null, so a trailing odd
                    // byte is ignored and a flagged but empty field yields an empty list.
                    generateSequence { reader.readUInt16() }.toList()
                } else {
                    emptyList()
                }

                parsedMeasurement = HeartRateMeasurement(hr, sensorContact, energyExpendedKj, rrIntervals)
            }
        }

        parsedMeasurement?.let { measurement ->
            if (measurement.sensorContact != DetectionState.NOT_DETECTED && measurement.beatsPerMinute > 0) {
                val now = Instant.now()
                val timestamp = now.toEpochMilli()
                val newSample = HeartRateSample(measurement.beatsPerMinute, timestamp)

                collector.emit(
                    HealthSample(SampleType.HEART_RATE, timestamp, measurement.beatsPerMinute.toDouble())
                )

                val buffer = measurements
                @Suppress("UNCHECKED_CAST")
                val pendingSamples = buffer.state as ArrayList<HeartRateSample>
                var flushedCoreSamples: HeartRateSamples? = null

                // Flush the pending samples once a new minute starts
                val lastSample = pendingSamples.lastOrNull()
                if (lastSample != null) {
                    // Minute buckets by integer division: 119999 ms gives 1 and 120000 ms gives 2,
                    // so these two samples trigger a flush.
                    val lastMin = lastSample.atMillis / 60000L
                    val currentMin = timestamp / 60000L
                    if (lastMin != currentMin) {
                        flushedCoreSamples = buffer.flushPending()
                    }
                }

                // Added after the flush check, so the new sample is not part of the batch flushed
                // for the previous minute.
                pendingSamples.add(newSample)

                flushedCoreSamples?.let { coreSamples ->
                    // The upload runs in the repository's scope, so this collector does not wait
                    // for it.
                    repository.scope.launch {
                        repository.uploadSamples(account, coreSamples)
                    }
                }
            }
        }
        return false
    }
}

/** Uploads the samples left over when a live session ended (launched on the repository's scope). */
class ResumableTask(
    private val repository: BatteryLevelRepository,
    private val request: SyncRequest,
    private val samples: HeartRateSamples,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.uploadSamples(request, samples)
    }
}

/**
 * The cached form of a heart-rate batch, as BleRecordMapper reads it back: the key starts with
 * the heart-rate prefix; the value is the tag, the zone offset and the samples (millis and bpm per
 * pair, pairs joined by ","), split by the field separator. The prefix, the tag and the two
 * separators are literals the code hides (blank in BleRecordMapper too); they stay blank here.
 */
object HeartRateEntry {
    const val KEY_PREFIX = ""
    const val TAG = ""
    const val FIELD_SEPARATOR = ""
    const val PAIR_SEPARATOR = ""

    /** One cache entry per batch, keyed by the time of its first sample. */
    @JvmStatic
    fun of(samples: HeartRateSamples): MeasurementKey {
        val list = samples.samples.map { it as HeartRateSample }
        val pairs = list.joinToString(",") { "${it.atMillis}$PAIR_SEPARATOR${it.beatsPerMinute}" }
        return MeasurementKey(
            "$KEY_PREFIX${list.first().atMillis}",
            listOf(TAG, samples.zoneOffsetSeconds.toString(), pairs).joinToString(FIELD_SEPARATOR),
        )
    }
}

/**
 * Hands a batch of live heart-rate samples to the Health Connect sync: cached for the device, then
 * written with the device's other pending readings.
 */
suspend fun BatteryLevelRepository.uploadSamples(request: SyncRequest, samples: HeartRateSamples): MeasurementOutcome =
    scanner.storeAndSync(request, listOf(HeartRateEntry.of(samples)))
