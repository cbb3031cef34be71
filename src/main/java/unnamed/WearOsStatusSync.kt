package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The Wear OS device screen's jobs on one watch ([device]), by kind; each ends by clearing the
 * flag its starter set in the screen's state and storing its outcome beside it:
 * 0 associates the watch with the app (associateWearOs), 1 checks the watch app's status
 * (checkWearOsStatus), 2 checks the runtime permission the watch link needs.
 */
class WearOsStatusSync(
    private val viewModel: RespiratoryViewModel,
    private val device: AccountItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // The system asks the wearer to confirm the companion association.
                val associated = try {
                    viewModel.watchApi.bonder.bondStore.connect(device.address, ConnectionType.BLE)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    false
                }
                // Bits kept: all but 3 (not associated), 4 (associating) and 5 (its outcome).
                updateState { RespiratoryUiState.copy(it, null, false, null, !associated, false, associated, false, null, null, null, 967) }
            }
            1 -> {
                val runState = checkStatus()
                // The status entry per device id: the screen's record follows it (z34 kind 5).
                val entry = StatusEntry(runState.first, Instant.now(), runState.second, runState.first == AppRunState.RUNNING)
                viewModel.preferences.linkedAccounts.update { it + (device.id to entry) }
                // Bits kept: all but 1 (refreshing) and 2 (its outcome).
                updateState { RespiratoryUiState.copy(it, null, false, runState.first, false, false, null, false, null, null, null, 1017) }
            }
            else -> {
                val granted = permission == null ||
                    ContextCompat.checkSelfPermission(viewModel.linkRepository.manager.connector.context, permission) == PackageManager.PERMISSION_GRANTED
                // Bits kept: all but 6 (checking) and 7 (its outcome).
                updateState { RespiratoryUiState.copy(it, null, false, null, false, false, null, false, granted, null, null, 831) }
            }
        }
    }

    /**
     * Opens a session with the watch: the handshake answered means the watch app runs; each way
     * the link or the handshake fails is the status the screen shows for it, with the failure's
     * message.
     */
    private suspend fun checkStatus(): Pair<AppRunState, String?> {
        val manager = viewModel.linkRepository.manager
        return try {
            val bonded = manager.findBondedDevice(device.address, device.name ?: device.model)
            val result = manager.runSession(
                coroutineContext[Job], bonded, device.address, STATUS_TIMEOUT_MILLIS, null, false,
                ValueCallback { CommandSuccess(Unit) },
            )
            // null: the session was not run (a missing capability); otherwise its outcome.
            (result as CommandResult?)?.let { WatchLinkManager.toFailure(it) }?.let { throw it }
            AppRunState.RUNNING to null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            statusOf(e) to e.message
        }
    }

    private fun statusOf(failure: Exception): AppRunState = when (failure) {
        is BluetoothDisabledException, is BluetoothUnavailableException -> AppRunState.BLUETOOTH_OFF
        is NoMatchingWatchException -> AppRunState.PHONE_NOT_CONNECTED
        is WaitingForWearerException -> AppRunState.NEW_TOKEN_PENDING
        is UnauthorizedException -> when (failure.reason) {
            UnauthorizedReason.BLOCKED -> AppRunState.REJECTED_BLOCKED
            UnauthorizedReason.WRONG_FINGERPRINT -> AppRunState.REJECTED_WRONG_FINGERPRINT
        }
        // The watch speaks only versions from watchVersion up: above the phone's, the phone
        // must be updated; below, the watch.
        is ProtocolVersionMismatchException ->
            if (failure.watchVersion > VersionHandshake.DEFAULT_VERSION_RANGE.i) AppRunState.REJECTED_UPDATE_PHONE
            else AppRunState.REJECTED_UPDATE_WATCH
        is WatchProtocolException -> AppRunState.DISCONNECTED_PROTOCOL
        // Bonded, but the link or the watch app did not answer.
        else -> AppRunState.PHONE_CONNECTED_NO_PONG
    }

    private inline fun updateState(change: (RespiratoryUiState) -> RespiratoryUiState) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<Any?>).update { change(it as RespiratoryUiState) }
    }

    private companion object {
        const val STATUS_TIMEOUT_MILLIS = 15_000L

        /** The watch link's runtime permission: BLUETOOTH_CONNECT from API 31, none before. */
        val permission: String? = if (Build.VERSION.SDK_INT >= 31) Manifest.permission.BLUETOOTH_CONNECT else null
    }
}
