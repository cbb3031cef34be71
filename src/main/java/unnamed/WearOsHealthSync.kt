package unnamed

import androidx.health.connect.client.records.Record
import kotlinx.coroutines.CancellationException

/**
 * The Wear OS watch's health sync (ServiceProvider case 57): it reads the watch's series through
 * the link manager and writes them to Health Connect, keeping its place in each series in the
 * sync cursors. This holds the pieces its series steps (StepCursorSync, ClimbSyncCoroutine) call.
 */
class WearOsHealthSync(
    @JvmField val linkManager: WatchLinkManager,
    @JvmField val cursors: WearSyncCursors,
    @JvmField val gateway: HealthConnectGateway,
    @JvmField val devices: BleDeviceRepository,
    @JvmField val healthConnect: HealthConnectRepository,
    @JvmField val preferences: WatchPreferences,
    @JvmField val profiles: ProfileStore,
    @JvmField val settings: SettingsAdapter,
) {
    /** The cursors under the name the step sync reads them by. */
    val cursorStore: WearSyncCursors
        get() = cursors

    /** The watches this sync serves: the Wear OS devices of the default kind. */
    fun accepts(item: AccountItem): Boolean = item.isDefaultPair()

    /**
     * Writes [records] (one series' batch, named [label] in the log) to Health Connect. True when
     * they were written; false when Health Connect refused for a missing permission, so the caller
     * goes on with the next series. Cancellation and other failures are thrown on.
     */
    suspend fun insertRecordsSafely(label: String, records: List<Record>): Boolean {
        if (records.isEmpty()) return true
        return try {
            gateway.insertRecords(records)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!isPermissionFailure(e)) throw e
            Logger.warn("[WEAROS-SYNC] $label: ${records.size} record(s) not written, permission missing")
            false
        }
    }

    companion object {
        /** A SecurityException anywhere in the cause chain: Health Connect lacks a permission. */
        @JvmStatic
        fun isPermissionFailure(error: Throwable): Boolean =
            generateSequence(error) { it.cause }.take(16).any { it is SecurityException }
    }
}
