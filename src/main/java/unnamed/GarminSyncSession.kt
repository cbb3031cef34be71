/*
 * Runs one file sync with a watch. It builds the link and a session state from the config and
 * request, connects, and waits for the handshake. It then pulls files over the legacy path and
 * falls back to a FileSyncService when that path yields nothing, returning the files with any
 * failure. Transport callbacks feed an unbounded channel that the session drains, while an
 * observer and a data collector run beside it in the caller's scope. The finally block tears
 * everything down on every exit, including exceptions.
 */
package unnamed

import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A listener, which may be null, is handed to both file-receiving paths; a positive listenDuration
 * keeps the link open after syncing.
 */
class GarminSyncSession(
    private val config: GarminSyncConfig,
    private val request: SyncRequest,
    private val listenDuration: Duration,
    private val listener: ((Any?) -> Unit)?
) {
    /**
     * Files come from the FileSyncService when it returns a non-empty list, otherwise from the
     * legacy path; the session error read after legacy sync takes precedence over any later error.
     */
    suspend fun run(scope: CoroutineScope): SyncResult2 {
        val deviceId = request.deviceId
        val deviceState = config.deviceState
        val transport = GarminLink(
            context = config.context,
            address = request.address,
            highMtu = deviceState.isHighMtuEnabled(request.address)
        )
        // Set once the link is up; read lazily by the session.
        var connection: Any? = null
        // Completed by the onHandshakeReady hook, awaited below with a timeout, and also passed to
        // the collector.
        val handshakeDeferred = CompletableDeferred<Boolean>()
        val deviceSettings = config.settings
        // A missing list yields an empty set.
        val previousFileNames = deviceState.getStringList(deviceId, "ble_synced_files")?.toSet().orEmpty()
        // Only the exact text "true" counts as pending; null or any other text reads as false.
        val setupPending = deviceState.store.getString(deviceId, "garmin_setup_wizard_pending")?.toBooleanStrictOrNull() == true
        val session = WatchSessionState(
            scope,
            { connection },
            deviceSettings.deviceName,
            deviceSettings.manufacturer,
            deviceSettings.model,
            previousFileNames,
            { file -> config.onFileReceived(file, listener) },
            { info -> config.saveWatchInfo(request, info) },
            deviceInfo = config.replies,
            hooks = GarminSessionHooks(
                { WeatherCache.getCachedSnapshot(config.weatherCache) },
                { config.locationProvider.findBestLocation() },
                config.agpsStore.g(),
                null, // the code holds no calendar source for a sync session
                { config.ringerController.ring(it) },
                { config.ringerController.stop() },
                setupWizardPending = setupPending,
                onSetupWizardCompleted = { config.saveWatchSettings(request) },
                onHandshakeReady = { handshakeDeferred.complete(true) }
            ),
            logger = null
        )
        config.syncLog.setupTime(Instant.now())

        // Unlimited capacity means trySend from the link callback cannot fail for lack of room,
        // only after close.
        val incoming = Channel<GarminFileItem>(Channel.UNLIMITED)
        // Both jobs start before connecting so that items arriving during connect are consumed.
        val consumer = scope.launch { session.processIncoming(incoming) }
        val observer = scope.launch { session.observe(transport) }
        try {
            LogTags.to("[GARMIN-SYNC] connecting to the watch")
            // Until this assignment the session's lambda sees null.
            connection = transport.connect({ incoming.trySend(it) }, null)
            session.startHandshake()
            val handshake = withTimeoutOrNull(config.HANDSHAKE_TIMEOUT) { handshakeDeferred.await() }
            // A missed handshake does not abort the run; fail records the error and the flow
            // continues, so it surfaces through errorMessage.
            if (handshake == null) {
                session.fail("Watch did not complete the Garmin handshake within ${config.HANDSHAKE_TIMEOUT.inWholeSeconds}s")
            }
            val collector = scope.launch { config.collectWatchData(session, handshakeDeferred, request) }
            // Marked here so the fallback gets only what remains of the shared budget, e.g. a 10
            // minute limit minus 4 minutes used leaves 6.
            val startMark = TimeSource.Monotonic.markNow()
            val timeoutMessage = "Garmin file sync timed out after ${config.FILE_SYNC_TIMEOUT.toLong(DurationUnit.MINUTES)} minutes."
            val syncOutcome = withTimeoutOrNull(config.FILE_SYNC_TIMEOUT) { session.syncFiles() }
            // After a timeout, fail the session and then await whatever files it had already
            // collected.
            val legacyFiles = if (syncOutcome != null) {
                syncOutcome
            } else {
                session.fail(timeoutMessage)
                session.receivedFiles.await()
            }

            // Captured before the fallback, so errors raised later cannot replace it in the
            // result.
            val sessionError = session.errorMessage
            var error: String? = null
            val protocol = deviceState.getSyncProtocol(deviceId)
            // Record LEGACY once legacy files arrived, unless the device is set to FILE_SYNC.
            if (session.legacyFileCount > 0 && protocol != SyncProtocol.FILE_SYNC) {
                deviceState.putSetting(deviceId, "garmin_sync_protocol", "LEGACY")
            }
            var syncedFiles = legacyFiles
            // Nothing came over the legacy path: try the newer FileSyncService if the link offers it.
            if (legacyFiles.isEmpty() && sessionError == null && protocol != SyncProtocol.LEGACY) {
                val fileSyncService = connection as? FileSyncService
                if (fileSyncService != null) {
                    try {
                        // If the budget is already spent, this is zero or negative, so
                        // withTimeoutOrNull returns null at once and the timeout message is used.
                        val remaining = config.FILE_SYNC_TIMEOUT - startMark.elapsedNow()
                        val newFiles = withTimeoutOrNull(remaining) {
                            config.runFileSync(session, fileSyncService, request, listener)
                        }
                        if (newFiles == null) {
                            error = timeoutMessage
                        } else {
                            syncedFiles = newFiles
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        LogTags.to("[GARMIN-SYNC] new file sync interrupted: $e")
                        val message = "Garmin FileSyncService failed: ${e.message ?: e.javaClass.simpleName}"
                        // A live session takes the failure; after it finishes, the message is kept
                        // only for FILE_SYNC devices.
                        if (!session.isFinished) {
                            session.fail(message)
                        } else if (protocol == SyncProtocol.FILE_SYNC) {
                            error = message
                        }
                    }
                    if (syncedFiles.isEmpty()) {
                        syncedFiles = legacyFiles
                    }
                    // Falls back to the session error, which fail above may have just set.
                    if (error == null) {
                        error = session.errorMessage
                    }
                }
            }

            // The collector gets bounded time to finish and is then cancelled either way.
            withTimeoutOrNull(config.COLLECTOR_TIMEOUT) { collector.join() }
            collector.cancel()
            // Saved after both paths, so names from either are persisted.
            deviceState.saveSyncedFiles(deviceId, session.syncedFileNames)
            if (listenDuration > Duration.ZERO) {
                LogTags.to("[GARMIN-LISTEN] holding the link open for ${listenDuration.toLong(DurationUnit.MINUTES)}m \u2014 touch the watch now")
                delay(listenDuration)
                LogTags.to("[GARMIN-LISTEN] window closed")
            }
            return SyncResult2(
                files = syncedFiles,
                failure = sessionError ?: error
            )
        } finally {
            // Jobs are cancelled and the channel is closed before disconnecting, so no callback
            // sends into a live consumer after the link drops.
            observer.cancel()
            consumer.cancel()
            incoming.close()
            transport.disconnect()
            LogTags.to("[GARMIN-SYNC] link closed")
        }
    }
}
