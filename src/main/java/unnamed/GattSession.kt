package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import java.util.UUID
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Handles one notification of a session: the characteristic it came from and its value. Returns
 * true once it has what it waited for, which ends [GattSession.awaitNotifications].
 */
fun interface NotificationHandler {
    suspend fun onNotification(characteristic: UUID, value: ByteArray): Boolean
}

/**
 * An open link to a standard BLE sensor (DeviceConnectJob opens one per use): the GATT client,
 * the services discovered on it, and the notifications the client received, each a
 * (characteristic, value) pair.
 */
class GattSession(
    @JvmField val client: BluetoothGattClient,
    @JvmField val services: List<BluetoothGattService>,
    @JvmField val events: ReceiveChannel<Any?>,
) {
    /** The characteristic of [service], or null when the device has no such service or characteristic. */
    fun findCharacteristic(service: UUID, characteristic: UUID): BluetoothGattCharacteristic? =
        services.firstOrNull { it.uuid == service }?.getCharacteristic(characteristic)

    /** Turns on notifications ([indicate]: indications) of a characteristic the device must have. */
    suspend fun enableNotifications(service: UUID, characteristic: UUID, indicate: Boolean) {
        val target = findCharacteristic(service, characteristic)
            ?: throw DeviceException("the device has no such characteristic")
        client.setNotification(target, indicate)
    }

    /** Hands each notification to [handler] until it returns true or the link's events end. */
    suspend fun awaitNotifications(handler: NotificationHandler) {
        for (event in events) {
            val (characteristic, value) = event as Pair<*, *>
            val uuid = (characteristic as BluetoothGattCharacteristic).uuid
            if (handler.onNotification(uuid, value as ByteArray)) return
        }
    }
}

/** The sync code's name for the session. */
typealias BleDevice = GattSession

/** Runs a block for at most a given time; null when the time ran out first. */
object TimeoutRunner {
    suspend fun <T> runWithin(millis: Long, block: suspend () -> T): T? =
        withTimeoutOrNull(millis) { block() }
}
