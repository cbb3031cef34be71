package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

class DeviceConnectJob(
    private val connector: DeviceConnector,
    private val host: String,
    private val callback: suspend (GattSession) -> Any?,
    continuation: Continuation<*>?
) : SuspendCallContinuation2(1, continuation), (Any?) -> Any? {

    override fun invoke(completion: Any?) = DeviceConnectJob(
        connector, host, callback, completion as Continuation<*>
    ).invokeSuspend(Unit)

    override suspend fun invokeSuspend(result: Any?): Any? {
        // An unlimited channel means trySend from the client callback never fails for lack of
        // room. Events sent after close are dropped.
        val events = Channel<Any?>(Channel.UNLIMITED)
        val client = BluetoothGattClient(
            connector.context, host, connector.logger::log, dispatcher = { events.trySend(it) }
        )

        try {
            val device = client.getRemoteDevice()

            client.connect(device)

            val services = client.discoverServices()
            // coroutineScope waits for every child the callback starts before the finally
            // disconnects.
            return coroutineScope {
                callback(GattSession(client, services, events))
            }
        } finally {
            // This runs whether connect, discovery or the callback fails.
            client.disconnect()
            events.close()
        }
    }
}
