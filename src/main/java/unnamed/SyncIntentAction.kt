package unnamed

import android.bluetooth.BluetoothManager
import android.os.Build
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the session a lease holds (kind 4, WatchLinkManager.runSession): an RFCOMM link to
 * [device], HELLO with the phone's version, capabilities, pairing token and name, the version
 * fallback of [VersionHandshake]; a refused handshake closes the link and throws what
 * [WatchLinkManager.toFailure] makes of it. On success the address is remembered for [watch]
 * ("link_address_<WATCH>"), so the next lookup finds the same watch first.
 */
class SyncIntentAction(
    @JvmField val manager: WatchLinkManager,
    @JvmField val device: BondedDevice,
    @JvmField val watch: String?,
    @JvmField val kind: Byte,
) : LeaseOpener {

    override suspend fun open(tag: String, requiredScope: String?): WatchCommandSession =
        withContext(AppDispatchers.io) {
            // Cancelling the caller closes the socket, which ends a blocking connect or read.
            val holder = ValueHolder2()
            val done = AtomicBoolean(false)
            val watcher = launch(start = CoroutineStart.UNDISPATCHED) {
                try {
                    awaitCancellation()
                } finally {
                    if (!done.get()) {
                        holder.cancelled = true
                        holder.value?.invoke()
                    }
                }
            }
            try {
                openSession(holder)
            } finally {
                done.set(true)
                watcher.cancel()
            }
        }

    private fun openSession(holder: ValueHolder2): WatchCommandSession {
        val connector = manager.connector
        val target = DeviceInfo(device.address)
        val connection = connector.connect(target, holder)
        val session: WatchCommandSession
        try {
            val settings = manager.settings
            val hello = HelloMessage(
                VersionHandshake.DEFAULT_VERSION_RANGE.i,
                setOf("tm"),
                settings.clientName(watch, device.address),
                phoneName(),
            )
            // The fallback opens a second link when the watch only speaks an older version.
            val result = VersionHandshake.negotiateWithFallback(connection, hello) { connector.connect(target, holder) }
            if (result !is CommandSuccess) {
                throw WatchLinkManager.toFailure(result) ?: UnknownFailureException(null)
            }
            session = result.payload as WatchCommandSession
        } catch (e: Throwable) {
            (connection.closer as Function0<*>).invoke()
            throw e
        }
        if (watch != null && !StringChecks.isBlank(watch)) {
            val root = Locale.ROOT
            settings().edit()
                .putString("link_address_" + watch.uppercase(root), device.address.uppercase(root))
                .apply()
        }
        return session
    }

    private fun settings() = manager.settings.preferences

    /** The phone's Bluetooth name, or the model when there is none or it cannot be read. */
    private fun phoneName(): String {
        val adapter = manager.connector.context.getSystemService(BluetoothManager::class.java)?.adapter
        val name = try {
            adapter?.name
        } catch (e: RuntimeException) {
            null
        }
        return if (name == null || name.isBlank()) Build.MODEL else name
    }
}
