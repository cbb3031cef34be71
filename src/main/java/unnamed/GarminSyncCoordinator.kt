/*
 * Serialises Garmin watch syncs and sends through one mutex: handle waits for the lock, while
 * sendToWatch uses tryLock and refuses if the lock is held. A sync first imports files saved
 * earlier but never imported, then runs a GarminSyncSession on the radio, imports the files it
 * fetched and folds the counts and permission gaps into a SyncSummary. Exceptions are mapped by
 * toResult to SyncFailure kinds, and CancellationException is always rethrown so cancellation
 * still propagates.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class GarminSyncCoordinator(
    context: Context,
    private val importStore: BleDeviceRepository,
    private val fileSource: DeviceStateStore,
    private val fileImporter: FileSyncRepository,
    private val fileFinder: FileCache,
    private val settingsStore: GarminSyncConfig,
    scope: CoroutineScope,
    private val transport: GarminSdkHandle,
    dispatchers: AppDispatchers,
) : InputInterceptor {
    private val mutex = Mutex()
    /**
     * The injected scope plus the io dispatcher; this combined scope is what each
     * GarminSyncSession.run receives.
     */
    @JvmField val scope = scope + dispatchers.io

    /** Where files the watch hands a notification link are kept until imported (EventSender). */
    val eventStore: FileCache get() = fileFinder

    init {
        // Sends to the watch (sendToWatch) go through the radio handle, which uploads with the
        // session config this coordinator holds.
        transport.uploader = settingsStore::uploadFile
    }

    override fun accepts(account: AccountItem) = Utils.isUnlimited(account)

    override suspend fun handle(
        account: AccountItem,
        session: Session,
        onProgress: (Any?) -> Unit,
    ): ResultBase {
        // Only a REQUESTED session gets READ_TIMEOUT (20 s); every other session passes
        // Duration.ZERO to GarminSyncSession.
        val timeout = if (session == Session.REQUESTED) READ_TIMEOUT else Duration.ZERO

        // withLock suspends until a running sync or send finishes, so two syncs, or a sync and a
        // send, from this coordinator never overlap.
        return mutex.withLock {
            syncAndImport(account, timeout, onProgress)
        }
    }

    /**
     * Imports all files that were fetched and saved locally but never imported.
     */
    suspend fun importPendingFiles(account: AccountItem): Set<String> {
        val files = fileFinder.findPending(account.id)
        // When nothing is pending, the import call is skipped; otherwise the garminImport set is
        // returned, and syncAndImport merges it into the RECORDS entry.
        if (files.isEmpty()) return emptySet()

        Logger.i("[GARMIN-SYNC] importing ${files.size} file(s) an earlier run saved but never imported")
        return fileImporter.syncFiles(account.id, files).garminImport
    }

    /** Imports files the watch handed a notification link (DeviceTask kind 16, EventSender.sendAll). */
    suspend fun importFiles(account: AccountItem, files: List<ActivityFile>): SyncResult =
        fileImporter.syncFiles(account.id, files)

    private suspend fun syncAndImport(
        account: AccountItem,
        timeout: Duration,
        onProgress: (Any?) -> Unit,
    ): ResultBase {
        // A failure here ends the run before the radio is used. CancellationException must be
        // caught before Exception, which it extends, so cancellation is not turned into a
        // SyncFailure.
        val pending = try {
            importPendingFiles(account)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.e("[GARMIN-SYNC] pending import failed: ", error)
            return error.toResult()
        }

        val result = try {
            withRadio(transport, account.deviceId, "sync") {
                GarminSyncSession(settingsStore, account, timeout, onProgress).run(scope)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: RadioBusyException) {
            Logger.i("[GARMIN-SYNC] radio busy: ${error.owner}")
            return SyncFailure(RadioBusyError)
        } catch (error: Exception) {
            Logger.e("[GARMIN-SYNC] failed: ", error)
            return error.toResult()
        }

        // Import runs only when the session fetched files; with none, a default SyncResult() is
        // used so the fields read below exist.
        val imported = if (result.files.isNotEmpty()) {
            try {
                fileImporter.syncFiles(account.id, result.files)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Logger.e("[GARMIN-SYNC] import failed: ", error)
                return error.toResult()
            }
        } else SyncResult()

        // On success this summary is the whole result; otherwise it is wrapped in a SyncFailure
        // when files failed to save or the session was interrupted.
        val failed = SyncSummary(
            progress = mapOf(ProgressKey.FILES to result.files.size),
            incomplete = buildSet {
                // Merges both runs, e.g. {a} from an earlier run plus {b} now gives one RECORDS
                // entry holding {a, b}; no entry is added if the union is empty.
                val records = pending + imported.garminImport
                if (records.isNotEmpty()) {
                    add(PendingEntry(HealthMetricType.RECORDS, MissingRequirement.PERMISSION, records))
                }
                // The entry is triggered by rejected being non-empty but carries
                // missingPermissions as its set.
                if (imported.rejected.isNotEmpty()) {
                    add(
                        PendingEntry(
                            HealthMetricType.WORKOUTS,
                            MissingRequirement.PERMISSION,
                            imported.missingPermissions
                        )
                    )
                }
                if (imported.calorieFallback > 0) {
                    add(
                        PendingEntry(
                            HealthMetricType.WORKOUT_ENERGY,
                            MissingRequirement.NO_BODY_WEIGHT,
                            emptySet()
                        )
                    )
                }
            },
            timedOut = false
        )

        /* An interrupted sync reports what it got so far, without updating the last sync time. */
        result.failure?.let { error ->
            Logger.i("[GARMIN-SYNC] interrupted after ${result.files.size} file(s): $error")
            // With files fetched, the summary is returned along with PartialFailureError; with
            // zero files, the failure carries no summary.
            return SyncFailure(PartialFailureError, if (result.files.isNotEmpty()) failed else null)
        }

        // Reached only when the session was not interrupted, even if some imports then fail to
        // save below.
        importStore.setLastSync(account.id, Instant.now())

        // When importFailed is non-empty, the full summary is still returned, but wrapped as
        // SyncFailure(NotSavedError).
        if (imported.importFailed.isNotEmpty()) return SyncFailure(NotSavedError, failed)
        return failed
    }

    suspend fun sendToWatch(
        account: AccountItem,
        device: PermissionPage,
        bytes: ByteArray,
        onStage: (SendStage) -> Unit,
    ): SendOutcome {
        // tryLock returns at once, so a send made during a sync or another send returns
        // AlreadySending instead of waiting. This return happens before try, so finally unlocks
        // only a lock this call actually acquired.
        if (!mutex.tryLock()) return AlreadySending
        try {
            onStage(SendStage.CONNECTING)
            // CONNECTING is reported before the timer starts; if SYNC_TIMEOUT (45 s) passes,
            // withTimeoutOrNull yields null, which becomes SendTimedOut.
            return withTimeoutOrNull(SYNC_TIMEOUT) {
                transport.send(account, device, bytes, onStage)
            } ?: SendTimedOut
        } catch (error: CancellationException) {
            throw error
        } catch (error: RadioBusyException) {
            return RadioInUse(error.owner)
        } catch (error: Exception) {
            Logger.e("[GARMIN-SEND] could not reach the watch: ", error)
            return SendResult
        } finally {
            mutex.unlock()
        }
    }

    fun Exception.toResult() = SyncFailure(
        when {
            isMissingPermission(this) -> HealthConnectPermissionError
            isRateLimited(this) -> RateLimitedError
            this is DeviceNotFoundException -> UnreachableError
            this is FileTransferException -> FileTransferError
            else -> UnknownResult(this)
        }
    )

    /**
     * SYNC_TIMEOUT bounds each sendToWatch call; READ_TIMEOUT is used only for REQUESTED sync
     * sessions.
     */
    companion object {
        private val SYNC_TIMEOUT = 45.seconds
        private val READ_TIMEOUT = 20.seconds
    }
}
