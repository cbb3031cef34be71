/*
 * Runs one GATT exchange: notifications from the client are queued into a channel, and the
 * callback gets the client, the discovered services and that channel as a GattSession.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

/** Opens a GATT session to [host], hands it to [callback] and always disconnects afterwards. */
class DeviceConnectJob(
    private val connector: BleConnectionSource,
    private val host: String,
    private val callback: suspend (GattSession) -> Any?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Unlimited capacity means trySend from the handler never fails for lack of buffer space
        // while the callback is slow to read.
        val events = Channel<Any?>(Channel.UNLIMITED)
        val client = BluetoothGattClient(
            connector.context, host, log = Logger::info, handler = { characteristic, value -> events.trySend(characteristic to value) }
        )

        try {
            val device = client.getRemoteDevice()

            client.connect(device)

            val services = client.discoverServices()
            // coroutineScope makes invoke wait for any child coroutines the callback launches, so
            // disconnect and close run only after they finish.
            return coroutineScope {
                callback(GattSession(client, services, events))
            }
        } finally {
            client.disconnect()
            events.close()
        }
    }
}
