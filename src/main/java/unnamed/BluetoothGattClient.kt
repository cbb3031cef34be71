package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The BLE GATT transport: it dials the peer, discovers services, reads,
 * writes and enables notifications.
 *
 * Every operation is a `suspend fun` that waits for the matching GATT callback
 * through a [CompletableDeferred], bounded by a timeout taken from [config].
 */
class BluetoothGattClient(
    val context: Context,
    val deviceAddress: String,
    val config: ConnectionConfig = ConnectionConfig(),
    val log: (String) -> Unit,
    val errorFactory: (String) -> Throwable = { message -> IllegalStateException(message) },
    val scope: () -> Unit = {},
    val jobScope: () -> Unit = {},
    val handler: Function2<Any?, Any?, Unit>,
) {
    // Null until connect() dials and again after disconnect(); every operation reads it once and
    // throws "Not connected" when it is null.
    var gatt: BluetoothGatt? = null
    // Set once disconnect() ran.
    @Volatile var closed = false
    @Volatile var released = false

    // Why an established link ended ("link dropped", "GATT status n"). Up to 4 values are buffered
    // for slow subscribers; with no subscriber a value is dropped.
    val responseChannel = MutableSharedFlow<String>(extraBufferCapacity = 4)
    // A read-only view of the same flow, so consumers cannot emit.
    val requestChannel: SharedFlow<String> = responseChannel

    // Re-created before every connection attempt; completed by the GATT callback.
    @Volatile var connectSignal = CompletableDeferred<Result<Unit>>()
    // Also re-created on each connection attempt, so a completion left from a failed attempt
    // cannot answer a later await.
    @Volatile var serviceSignal = CompletableDeferred<List<BluetoothGattService>>()
    @Volatile var mtuSignal = CompletableDeferred<Int>()
    // Each pending slot is set before its GATT call so that a fast callback finds it, and is
    // cleared once the await ends.
    @Volatile var pendingDescriptorWrite: CompletableDeferred<Unit>? = null
    @Volatile var pendingCharacteristicWrite: CompletableDeferred<Unit>? = null
    @Volatile var pendingRead: CompletableDeferred<ByteArray?>? = null
    // Reads and characteristic writes share this lock, so only one of them is outstanding and the
    // single pending slot is never overwritten.
    val readLock = Mutex()

    val gattCallback = GattCallbackHandler(this)

    /** Answers the connection attempt in flight: connected when [error] is null, else failed. */
    fun completeConnect(error: Throwable?) {
        connectSignal.complete(if (error == null) Result.success(Unit) else Result.failure(error))
    }

    /** Disconnects and closes the GATT. */
    fun disconnect() {
        // Set first so that anything checking the flag sees the teardown before the handle goes
        // away.
        closed = true
        jobScope()
        val g = gatt
        if (g != null) {
            // Each step swallows its own error so close() still runs when disconnect() throws; a
            // second call finds gatt null and does nothing.
            try { g.disconnect() } catch (_: Throwable) {}
            try { g.close() } catch (_: Throwable) {}
        }
        gatt = null
    }

    /** Records a characteristic-read result: completes the pending read, or fails it on a bad status. */
    fun onCharacteristicRead(status: Int, value: ByteArray?) {
        // A callback with no read waiting, such as a late one after a timeout, is ignored.
        val p = pendingRead ?: return
        if (status == BluetoothGatt.GATT_SUCCESS) p.complete(value)
        else p.completeExceptionally(errorFactory("Characteristic read failed (status $status)"))
    }

    /**
     * Connects to the peer in up to three attempts; raises (via [errorFactory])
     * if no link opens.
     */
    suspend fun connect(device: BluetoothDevice) {
        var lastFailure: String? = null
        for (attempt in 1..3) {
            // Fresh signals per attempt; the previous attempt's GATT was already closed below.
            connectSignal = CompletableDeferred()
            serviceSignal = CompletableDeferred()
            mtuSignal = CompletableDeferred()
            val g = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
            gatt = g
            // A timeout yields null, while a failed Result means the callback reported a failure.
            val outcome = withTimeoutOrNull(config.connectTimeout) { connectSignal.await() }
            if (outcome != null && outcome.isSuccess) return
            gatt = null
            try { g.disconnect() } catch (_: Throwable) {}
            try { g.close() } catch (_: Throwable) {}
            // Only a reported failure is retried; a timeout gives up at once without further
            // attempts.
            if (outcome == null) {
                disconnect()
                throw errorFactory("Could not connect")
            }
            lastFailure = outcome.exceptionOrNull()?.message
            // No delay after the last attempt. Three failures cost two reconnectDelay waits.
            if (attempt == 3) break
            log("connect attempt $attempt failed ($lastFailure); redialling in ${config.reconnectDelay.inWholeSeconds}s")
            delay(config.reconnectDelay)
        }
        disconnect()
        throw errorFactory("Could not connect: $lastFailure")
    }

    /** Discovers the GATT services on the open link. */
    suspend fun discoverServices(): List<BluetoothGattService> {
        val g = gatt
        // false means discovery was not started, so no callback will arrive.
        if (g == null || !g.discoverServices()) {
            disconnect()
            throw errorFactory("Could not start service discovery")
        }
        return withTimeoutOrNull(config.discoveryTimeout) { serviceSignal.await() } ?: run {
            disconnect()
            throw errorFactory("Service discovery failed")
        }
    }

    /** Resolves the peer's `BluetoothDevice` from its address. */
    fun getRemoteDevice(): BluetoothDevice {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (adapter == null || !adapter.isEnabled) throw errorFactory("Bluetooth is unavailable")
        // A malformed address makes getRemoteDevice throw; that becomes "Invalid device address".
        return runCatching { adapter.getRemoteDevice(deviceAddress) }
            .getOrNull() ?: throw errorFactory("Invalid device address")
    }

    /**
     * Reads a characteristic and returns its value, under the operation lock
     * as in [writeCharacteristic].
     */
    suspend fun readCharacteristic(characteristic: BluetoothGattCharacteristic): ByteArray {
        val g = gatt ?: throw errorFactory("Not connected")
        return readLock.withLock {
            val pending = CompletableDeferred<ByteArray?>()
            pendingRead = pending
            val started = g.readCharacteristic(characteristic)
            if (!started) {
                pendingRead = null
                throw errorFactory("Characteristic read refused")
            }
            // A failure from onCharacteristicRead arrives as a failed Result and is rethrown by
            // getOrThrow.
            val outcome = withTimeoutOrNull(config.readTimeout) { runCatching { pending.await() } }
            pendingRead = null
            if (outcome == null) throw errorFactory("Characteristic read timed out")
            // A null value is reported the same way as a timeout.
            outcome.getOrThrow() ?: throw errorFactory("Characteristic read timed out")
        }
    }

    /** Requests [mtu]; on refusal or timeout returns the default MTU (23). */
    suspend fun requestMtu(mtu: Int): Int {
        // A throwing requestMtu counts as a refusal.
        val requested = runCatching { gatt?.requestMtu(mtu) == true }.getOrDefault(false)
        // 23 bytes is the default ATT MTU of a BLE link.
        if (!requested) { log("MTU request failed, using default"); return 23 }
        return withTimeoutOrNull(config.mtuTimeout) { mtuSignal.await() } ?: 23
    }

    /**
     * Enables notifications or indications on a characteristic by writing its
     * CCCD: indications when [useIndications] is set, notifications otherwise.
     */
    suspend fun setNotification(characteristic: BluetoothGattCharacteristic,
                                useIndications: Boolean) {
        val g = gatt ?: throw errorFactory("Not connected")
        // This only turns on local delivery; the peer starts sending once the CCCD write below
        // succeeds.
        if (!g.setCharacteristicNotification(characteristic, true))
            throw errorFactory("setCharacteristicNotification refused")
        val descriptor = characteristic.getDescriptor(CCCD_UUID)
            ?: throw errorFactory("No CCCD on the receive characteristic")
        val enableValue = if (useIndications)
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            else BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        val pending = CompletableDeferred<Unit>().also { pendingDescriptorWrite = it }
        // From API 33 writeDescriptor takes the value and returns a status code; older releases
        // use the descriptor's stored value and return a Boolean.
        val statusOk = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            g.writeDescriptor(descriptor, enableValue) ==
                BluetoothGatt.GATT_SUCCESS
        } else {
            @Suppress("DEPRECATION")
            descriptor.setValue(enableValue)
            @Suppress("DEPRECATION")
            g.writeDescriptor(descriptor)
        }
        if (!statusOk) throw errorFactory("Descriptor write refused")
        val outcome = withTimeoutOrNull(config.descriptorWriteTimeout) { pending.await() }
        pendingDescriptorWrite = null
        if (outcome == null) throw errorFactory("Descriptor write timed out")
    }

    /**
     * Writes characteristic bytes under an operation lock around write + watchdog,
     * awaiting the callback.
     */
    suspend fun writeCharacteristic(characteristic: BluetoothGattCharacteristic,
                                    value: ByteArray) {
        val g = gatt ?: throw errorFactory("Not connected")
        readLock.withLock {
            val pending = CompletableDeferred<Unit>()
            pendingCharacteristicWrite = pending
            // Same split as the descriptor write: a status code from API 33, a Boolean before it.
            val ok = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g.writeCharacteristic(characteristic, value,
                    characteristic.writeType) == BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                characteristic.setValue(value)
                @Suppress("DEPRECATION")
                g.writeCharacteristic(characteristic)
            }
            if (!ok) { pendingCharacteristicWrite = null; throw errorFactory("Characteristic write failed") }
            val outcome = withTimeoutOrNull(config.writeTimeout) { runCatching { pending.await() } }
            pendingCharacteristicWrite = null
            if (outcome == null) throw errorFactory("Characteristic write timed out")
            outcome.getOrThrow()
        }
    }

    companion object {
        /**
         * The standard Client Characteristic Configuration Descriptor (0x2902).
         */
        val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
