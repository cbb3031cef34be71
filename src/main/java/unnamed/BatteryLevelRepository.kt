/*
 * Reads a BLE device's battery level and stores it for a sync request, and runs a "live" device
 * operation while tracking a per-request flag in a map published as a read-only StateFlow. When
 * that operation ends, whether it succeeds or throws, the request's flag is set to false. Any
 * pending measurements are then handed to a coroutine launched in the injected scope, so they are
 * handled after this call returns.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BatteryLevelRepository(
    val client: BleConnectionSource,
    val scanner: HealthSyncRepository,
    val batteryStore: BleDeviceRepository,
    val scope: CoroutineScope,
) {
    val lock = Mutex()
    val deviceStates = mutableMapOf<String, SharedFlow<Any?>>()
    val mutableDeviceStates = MutableStateFlow(emptyMap<String, Boolean>())

    val deviceStatesFlow = mutableDeviceStates.asStateFlow()

    suspend fun fetchBatteryLevel(request: SyncRequest, device: BleDevice) {
        // Devices without a battery level characteristic are skipped.
        if (device.findCharacteristic(BleUuids.BATTERY_SERVICE, BleUuids.BATTERY_LEVEL) == null) return
        val level = try {
            val batteryChar = device.findCharacteristic(BleUuids.BATTERY_SERVICE, BleUuids.BATTERY_LEVEL)
            val data = if (batteryChar != null) device.client.readCharacteristic(batteryChar) else null
            // Only the first byte is used, masked to an unsigned value, so a byte 0x64 gives 100
            // rather than a sign-extended number.
            data?.firstOrNull()?.toInt()?.and(0xFF)
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; any other read error
            // just yields no level.
            throw ce
        } catch (e: Exception) {
            e.javaClass.kotlin.simpleName
            null
        }
        // Values above 100 are dropped, so a byte 0xC8 (200) is never stored.
        if (level != null && level in 0..100) {
            batteryStore.setBatteryLevel(request.id, level)
        }
    }

    suspend fun disconnectDevice(collector: LiveReadingCollector, request: SyncRequest) {
        val measurements = Measurements(ReadingProvider(this, 2))
        try {
            val source = client
            val address = request.address
            val progress = ProgressSink(this, request, collector, measurements)
            withDeviceOperation(source.sessions, address, "live", DeviceConnectJob(source, address, progress))
        } finally {
            val key = request.id
            // Retries compareAndSet so an update made concurrently by another coroutine is not
            // overwritten.
            while (true) {
                val current = mutableDeviceStates.value
                val updated = if (current.isEmpty()) mapOf(key to false) else current + (key to false)
                if (mutableDeviceStates.compareAndSet(current, updated)) break
            }
            // Pending measurements go to a task launched in the scope, which is not tied to this
            // call.
            val pending = measurements.flushPending()
            if (pending != null) {
                scope.launch(block = ResumableTask(this, request, pending))
            }
        }
    }
}
