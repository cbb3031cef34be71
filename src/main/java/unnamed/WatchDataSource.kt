package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update

/**
 * Forgets an account by clearing its stored keys, cached link state and sync cursors before
 * telling the remote side.
 */
class WatchDataSource(
    val prefs: WatchPreferences,
    val api: WatchApi,
    val repository: LinkRepository,
    val cache: WearSyncCursors,
) : DeviceSupplier {
    override val id: String = DeviceVariant.WEAROS.code

    val links: Flow<*> = TransformingFlow(prefs.linkState, 5)

    override fun supportedFeatures(account: Device): Set<DeviceFeature> =
        setOf(DeviceFeature.SYNC, DeviceFeature.LIVE_HEART_RATE)

    override fun handles(account: Device): Boolean = account.isDefaultPair()

    // Streams link events for the account's address, named by its custom name if it has one.
    override fun observe(account: Device): Flow<*> {
        val address = account.address
        val name = account.name ?: account.model
        val events = callbackFlow<Any?> {
            val remote = repository.startObserving(address, name, this)
            // The flow stays open until the collector cancels; closing it always calls
            // stopObserving for the handle from startObserving.
            awaitClose {
                repository.stopObserving(remote)
            }
        }
        return TransformingFlow(ForwardingFlow(events, 0), 4)
    }

    // Drops the stored address and token, the cached link state and the sync cursors of the account,
    // then drops the watch's companion-device association (the one the watch screen checks).
    override suspend fun removeDevice(account: Device, notifyBridge: Boolean) {
        val accountId = account.id
        val address = account.address
        // Keys use the address uppercased with Locale.ROOT, so one address gives the same key
        // under any default locale.
        if (address != null) {
            val editor = prefs.preferences.edit()
            editor.remove("link_address_" + address.uppercase(Locale.ROOT))
            editor.remove("watch_token_" + address.uppercase(Locale.ROOT))
            editor.apply()
        }
        prefs.linkedAccounts.update { it - accountId }
        val store = cache.store
        for (key in WearSyncCursors.cursorKeys) {
            store.put(accountId, key, null)
        }
        for (key in WearSyncCursors.typeCodes) {
            // Series cursors live under keys prefixed with "series_cursor_", so they are cleared
            // apart from the plain keys.
            store.put(accountId, "series_cursor_$key", null)
        }
        try {
            address?.let { api.bonder.bondStore.untrack(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed disassociation does not stop the unlink.
        }
    }
}
