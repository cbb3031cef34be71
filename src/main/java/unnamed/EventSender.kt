package unnamed

import java.time.Instant

public class EventSender(
    val client: DeviceClient,
    val account: Device,
    val settings: DeviceSettings
) {
    public fun sendAll(events: List<*>) {
        // An empty list starts no task.
        if (!events.isEmpty()) {
            nt1.t(client.scope, null, null, DeviceTask(client, account, events, null, 16), 3)
        }
    }

    public suspend fun sendEvent(event: DeviceEvent) {
        // Stamped with the current time and this account's id.
        client.eventStore.record(event, Instant.now(), account.id)
    }
}
