package unnamed

import java.time.Instant

public class EventSender(
    val client: GarminSyncCoordinator,
    val account: AccountItem,
    val settings: Function0<Any?> // asks the sync gate for a background sync of this watch (PendingSetupCheck kind 1)
) {
    public fun sendAll(events: List<*>) {
        // An empty list starts no task.
        if (!events.isEmpty()) {
            Coroutines.launch(client.scope, null, null, DeviceTask(client, account, events, null, 16), 3)
        }
    }

    public suspend fun sendEvent(event: ActivityFile) {
        // Stamped with the current time and this account's id.
        client.eventStore.save(event, Instant.now(), account.id)
    }
}
