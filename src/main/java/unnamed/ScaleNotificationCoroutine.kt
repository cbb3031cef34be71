/*
 * Runs one of six coroutine bodies chosen by caseIndex, casting receiver to the type each case
 * needs. The cases are a 30-second clock flow, a frame-aligned job canceller, a pointer handler, a
 * Garmin notification settings refresh, a respiratory screen readiness wait, and a timed scale
 * scan under a foreground service. Cases 0 and 1 loop until cancelled, and the rest run once and
 * return Unit. A receiver of the wrong type throws ClassCastException.
 */
package unnamed

import android.app.ActivityManager
import android.content.Intent
import android.util.Log
import kotlin.coroutines.Continuation
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import tech.obdelix.openwatch.devices.xiaomi.ScaleListeningService

class ScaleNotificationCoroutine(
    private val caseIndex: Byte,
    private val receiver: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The launch form Java callers build: (receiver, completion, case). */
    constructor(receiver: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Byte) : this(caseIndex, receiver)

    /**
     * The scope argument is not used: the body depends only on caseIndex and receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? {
        return when (caseIndex.toInt()) {
            0 -> {
                // Emits the wall-clock time at once and then every 30 seconds, so a collector sees
                // stamps at 0 s, 30 s and 60 s. The loop ends only on cancellation or when emit
                // throws.
                val collector = receiver as FlowCollector<Long>
                while (true) {
                    collector.emit(System.currentTimeMillis())
                    delay(30_000L)
                }
            }
            1 -> {
                val invalidator = receiver as FrameInvalidator
                while (true) {
                    // Each pass waits on stateChannel. If a job is pending, cancellation is
                    // deferred until the next frame callback, and pendingJob is read again after
                    // that wait.
                    invalidator.stateChannel?.await()
                    if (invalidator.pendingJob != null) {
                        // Wait for the next frame before cancelling the pending job.
                        withFrameMillis { }
                        invalidator.pendingJob?.cancel()
                    }
                }
            }
            2 -> {
                val scope = receiver as ScaleDevice
                // handler is an extension on PointerInputScope, so calling it inside with(scope)
                // requires the ScaleDevice to be that scope.
                val handler: suspend PointerInputScope.() -> Unit = scope.handler
                with(scope) { handler() }
                Unit
            }
            3 -> {
                val viewModel = receiver as GarminNotificationViewModel
                // The permission check runs once on viewModel.dispatcherIo before the update loop.
                // Its result must be a Boolean, or the cast throws.
                val permissionGranted = withContext(viewModel.dispatcherIo, SettingsTaskBlock(viewModel, null, 3)) as Boolean
                val flow = viewModel.internalState
                // This is a compare-and-set loop: the state is rebuilt from prefs and retried if
                // another writer changed the flow in between, so no concurrent change is
                // overwritten. Unset prefs read as false, except hideSensitive, which reads as
                // true.
                while (true) {
                    val value = flow.value as ToggleState2
                    val prefs = viewModel.prefs.preferences
                    val next = value.copy(
                        enabled = prefs.getBoolean("garmin_notifications_enabled", false),
                        permissionGranted = permissionGranted,
                        disclosureAccepted = prefs.getBoolean("garmin_notifications_disclosure_accepted", false),
                        allowedOnly = prefs.getBoolean("notifications_only_allowed", false),
                        hideSensitive = prefs.getBoolean("notifications_hide_sensitive_content", true),
                    )
                    if (flow.compareAndSet(value, next)) break
                }
                // The setting is persisted only after the new state is in the flow.
                viewModel.persistSetting()
                Unit
            }
            4 -> {
                val viewModel = receiver as RespiratoryViewModel
                val requests = viewModel.requests
                // Only the first device list is used to resolve the selection. A null selection
                // skips the waits.
                val selection = viewModel.deviceRepository.devicesFlow.map { viewModel.resolveSelection(it as List<Any?>?) }.first()
                // Only the default pair waits for two true emissions from requests; otherwise
                // the ready flag (syncing) is set at once.
                if (selection?.isDefaultPair() == true) {
                    // refreshSelection and findMatchingRecord run in turn, each followed by a wait
                    // for requests to report true. The second step therefore starts only after the
                    // first leaves the screen neither refreshing nor checking permission.
                    viewModel.refreshSelection()
                    requests.first { it }
                    viewModel.findMatchingRecord()
                    requests.first { it }
                }
                viewModel.syncing.value = true
                Unit
            }
            else -> {
                val controller = receiver as ScaleListenerController
                // Snapshots the current store state so the scan below can wait for it to change.
                val current = controller.store.state.first()

                val info = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(info)
                // Start the foreground service only while the app itself is not in the foreground.
                if (info.importance > 125) {
                    val context = controller.context
                    // A failed service start is logged and returns false, and the scan goes ahead
                    // anyway.
                    runCatching {
                        context.startForegroundService(Intent(context, ScaleListeningService::class.java))
                        true
                    }.getOrElse { t ->
                        Log.w("ScaleListening", "foreground service start failed: " + t.message)
                        false
                    }
                }

                try {
                    controller.startScan(true).toString()
                    // Waits up to 45 seconds for the store state to differ from the snapshot. A
                    // timeout yields null and is not treated as an error.
                    withTimeoutOrNull(45_000L) {
                        controller.store.state.first { it != current }
                    }
                } finally {
                    // The service is stopped whether the scan ends, times out or throws, even if
                    // it was never started. Any error from stopService is swallowed.
                    val context = controller.context
                    runCatching {
                        context.stopService(Intent(context, ScaleListeningService::class.java))
                    }
                }
                Unit
            }
        }
    }
}

/**
 * True while the Wear OS screen has no status check and no permission check running: the opening
 * checks (case 4) wait on it after starting each one.
 */
private val RespiratoryViewModel.requests: Flow<Boolean>
    get() = uiState.map { state -> (state as RespiratoryUiState).let { !it.refreshing && !it.checkingPermission } }
