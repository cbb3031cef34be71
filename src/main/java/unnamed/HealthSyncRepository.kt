/*
 * Caches measurement values per device and writes them as health records, reporting how many
 * entries were written, left pending or held back for missing permissions. storeAndSync puts
 * values into the cache under "measurement."-prefixed keys and then calls syncKey, and syncAll
 * runs syncKey for one request or for every device and adds the outcomes together. syncKey runs
 * under syncMutex. It collects the device's measurement keys, picks a mapper by vendor, hands the
 * keys to readNewRecords and then records the outcome in syncStatus. readNewRecords turns cached
 * values into records, checks granted permissions and writes what it can.
 */
package unnamed

import androidx.health.connect.client.records.Record
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.TreeSet

class HealthSyncRepository(
    val recordStore: BleDeviceRepository,
    val measurementCache: MeasurementStore,
    val settings: HealthConnectGateway,
    val healthClient: ApiClient2,
    val providers: Map<String, BleRecordMapper>
) {
    /**
     * Held for the whole of syncKey, so only one sync runs at a time across all devices; kotlinx
     * Mutex is not reentrant, so code running under it must not call syncKey again.
     */
    val syncMutex = Mutex()

    // Devices that still have measurements waiting to be written.
    val syncStatus = MutableStateFlow<Map<String, MeasurementOutcome>>(emptyMap())

    val syncStatus2: StateFlow<Map<String, MeasurementOutcome>> =
        syncStatus.asStateFlow()

    suspend fun storeAndSync(
        request: SyncRequest,
        list: List<MeasurementValue>
    ): MeasurementOutcome {
        // Each value goes under "measurement.<name>", the prefix syncKey filters on and
        // readNewRecords strips; for example "weight" becomes "measurement.weight".
        list.forEach { entry ->
            val key = "measurement.${entry.name}"
            request.run {
                measurementCache.put(deviceId, key, entry.value)
            }
        }
        // The outcome covers every cached measurement key of the device, not just the values
        // passed in.
        return syncKey(request)
    }

    suspend fun syncAll(request: SyncRequest?): MeasurementOutcome {
        val keys = if (request != null) listOf(request) else recordStore.devices()
        // Counts are summed and the first non-null failure is kept; outcomes of 2 written/1
        // pending and 0 written/3 pending give 2 written/4 pending.
        return keys.map { syncKey(it) }.fold(MeasurementOutcome()) { acc, outcome ->
            MeasurementOutcome(
                acc.written + outcome.written,
                acc.pending + outcome.pending,
                acc.withheld + outcome.withheld,
                acc.failure ?: outcome.failure
            )
        }
    }

    suspend fun readNewRecords(
        request: SyncRequest,
        keys: List<String>,
        mapper: BleRecordMapper
    ): MeasurementOutcome {
        val cache = measurementCache
        return try {
            // Permissions are fetched once per call; if this throws, the catch below reports every
            // key as pending.
            val set = (healthClient as HealthConnectClient2).fetchGrantedPermissions()
            val accumulator = ArrayList<Pair<String, Any?>>()
            var missingCount = 0
            val missingPermissions = TreeSet<String>()
            // Keys with no cached value are skipped and counted nowhere.
            keys.forEach { cacheKey ->
                val data = cache.read(request.deviceId, cacheKey)
                    ?: return@forEach
                val entry = MeasurementValue(cacheKey.removePrefix("measurement."), data)
                val records: List<Record> = try {
                    mapper.toRecords(request, entry)
                } catch (e2: IllegalArgumentException) {
                    emptyList()
                }
                val firstOrNull = records.firstOrNull()
                // Only the first record's class decides which permission the whole key needs.
                val recordClass = firstOrNull?.let { permissionFor(it::class) }

                if (recordClass == null) {
                    // Values that map to no record type are dropped from the cache.
                    cache.put(request.deviceId, cacheKey, null)
                } else if (!set.contains(recordClass)) {
                    // The TreeSet keeps each missing permission once while missingCount counts
                    // keys, so three keys needing one permission give a count of 3 and one entry.
                    missingPermissions.add(recordClass)
                    missingCount++
                } else {
                    accumulator.add(Pair(cacheKey, filterGranted(records, set).records))
                }
            }

            if (accumulator.isNotEmpty()) {
                // markSynced runs only after the write returns; if the write throws, control goes
                // to the catch and the device is not marked.
                withContext(RecordWriteContext) {
                    writePendingRecords(this@HealthSyncRepository, accumulator, request)
                }
                recordStore.markSynced(request.deviceId, Instant.now())
            }

            // written counts cache keys, not individual records.
            MeasurementOutcome(
                written = accumulator.size,
                pending = missingCount,
                withheld = missingPermissions
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a failure outcome.
            throw e
        } catch (e: Exception) {
            // All keys passed in count as pending; the failure kind is tested in order:
            // permission, service, paused, then other.
            MeasurementOutcome(
                pending = keys.size,
                failure = if (isPermissionError(e)) PermissionFailure else if (isServiceError(e)) ServiceFailure else if (e is PausedException) PausedFailure else OtherFailure
            )
        }
    }

    suspend fun syncKey(request: SyncRequest): MeasurementOutcome =
        syncMutex.withLock {
            val cache = measurementCache
            val deviceId = request.deviceId
            // Waits for the cache to finish loading before byDevice is read.
            cache.ready.await()
            val map = cache.byDevice[deviceId]
            val set1: Set<String>? = if (map != null) {
                map.keys.toSet()
            } else {
                null
            }
            val iterable: Iterable<String> = set1 ?: emptySet()
            val arrayList = ArrayList<String>()
            for (next in iterable) {
                if (next.startsWith("measurement.")) {
                    arrayList.add(next)
                }
            }
            // Sorting gives a stable processing order.
            val keys: List<String> = arrayList.sorted()
            val accumulator = if (keys.isEmpty()) {
                MeasurementOutcome()
            } else {
                val vendor = request.vendor
                // Without a vendor or a registered mapper nothing is written or cleared and all
                // keys stay pending.
                val mapper = if (vendor == null) null else providers[vendor.key]
                if (mapper == null) {
                    MeasurementOutcome(
                        pending = keys.size
                    )
                } else {
                    val accumulator2 = readNewRecords(request, keys, mapper)
                    accumulator2
                }
            }
            // Retries until the compare-and-set succeeds, so an update from elsewhere between the
            // read and the write is not lost; a device with zero pending is removed even if
            // nothing was written.
            while (true) {
                val prev = syncStatus.value
                var next: Map<String, MeasurementOutcome>
                if (accumulator.pending == 0) {
                    next = prev - request.deviceId
                } else {
                    next = prev + (request.deviceId to accumulator)
                }
                val compareAndSet = syncStatus.compareAndSet(prev, next)
                if (compareAndSet) break
            }

            accumulator
        }
}
