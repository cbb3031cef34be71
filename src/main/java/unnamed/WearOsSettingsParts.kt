package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

// The Wear OS settings screen's own pieces (WearOsSettingsUi.WatchSettingsScreen and the view
// model it reads, RespiratoryViewModel), under the names and kinds the screen builds them by.

/** The phone's Bluetooth adapter as the screen's connect card shows it. */
enum class BluetoothStatus {
    ON, OFF, UNAVAILABLE;

    companion object {
        @JvmStatic
        fun of(context: Context): BluetoothStatus {
            val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter ?: return UNAVAILABLE
            return if (adapter.isEnabled) ON else OFF
        }
    }
}

/**
 * NONE: the watch link's runtime permission is not granted. Its entry is the permission
 * WearOsStatusSync kind 2 checks (BLUETOOTH_CONNECT; before API 31 none is checked).
 */
object PermissionResults {
    @JvmField
    val NONE = PermissionStatus(listOf(android.Manifest.permission.BLUETOOTH_CONNECT))
}

/**
 * What the status card reads of the app's syncs, per device id: the syncs running now, the
 * last finished result (what it left out for missing permissions), the errors of the last failed syncs, and the
 * devices whose permission and error notes are hidden.
 */
class ConnectionChecker(
    @JvmField val running: Set<String>,
    @JvmField val missingPermissions: Map<String, PartialResult>,
    @JvmField val syncErrors: Map<String, SyncError>,
    @JvmField val suppressed: Map<String, Any?>,
) {
    /** Whether a sync of the device runs now. */
    fun isConnected(deviceId: String?): Boolean = deviceId in running

    companion object {
        /**
         * The RequestGate's state as the card reads it: a device's last result names what its
         * sync left out (the permissions it misses). GateState (running, results, errors) names
         * no hidden devices, so [suppressed] is empty: the card hides no device's notes.
         */
        @JvmStatic
        fun of(state: GateState): ConnectionChecker = ConnectionChecker(state.running.keys, state.results, state.errors, emptyMap())
    }
}

/** The screen's callbacks, built fresh on each pass from the remembered references. */
class WearOsCallbacks(
    @JvmField val onSync: Function0<*>,
    @JvmField val onClick: ValueCallback,
    @JvmField val checkStatus: Function0<*>,
    @JvmField val connectBluetooth: Function0<*>,
    @JvmField val associateWearOs: Function0<*>,
    @JvmField val loadSettings: Function0<*>,
    @JvmField val setSetting: Function2<*, *, *>,
)

/** A screen's slots handed to the caller's content (WearOsSettingsUi.WatchSettingsScreen, MathUtils.DeviceLiveScreen): [main] and, below it, [footer]. */
class SectionSlot(
    @JvmField val main: ComposableLambda,
    @JvmField val footer: ComposableLambda?,
    @JvmField val header: ComposableLambda?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
)

/** A suspend block on a scope that the Java screens hold as a Function2 (scope, continuation). */
abstract class ScopeBlock : Function2<Any?, Any?, Any?> {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run(scope as CoroutineScope) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** Kind 8: the watch app's status is checked again when the watch's sync state or last sync changes. */
class StateFetchAction(
    private val viewModel: RespiratoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.refreshSelection()
    }
}

/**
 * Kind 22: the answer to the Bluetooth connect request (requestBluetoothConnect). The request
 * leaves the state and the pending mark; once granted, the watch app's status is checked.
 */
class ReferenceLambda(private val viewModel: RespiratoryViewModel, @JvmField val kind: Byte) : ValueCallback {
    override fun invoke(value: Any?): Any {
        viewModel.savedStateHandle.remove<Any?>("pendingBluetoothRequest")
        // Bits kept: all but 8 (the permission request).
        (viewModel.stateFlow as MutableStateFlow<Any?>).update {
            RespiratoryUiState.copy(it as RespiratoryUiState, null, false, null, false, false, null, false, null, null, null, 767)
        }
        if (value == true) viewModel.refreshSelection()
        return Unit
    }
}

/**
 * Kind 0: the screen's reference to the view model's loadWatchSettings (GET_PREF). The tree gives
 * neither that method nor the form of GET_PREF's reply, so nothing is read: ContentBlock draws no
 * settings list (nor its read button) until settings are known, and this reference is not called.
 */
class LoadSettingsReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val kind: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any = Unit
}

/** The failure of reading or changing the watch's settings: the watch could not be reached. */
class WatchError(@JvmField val message: String?)

object WearOsScreenState {
    /**
     * The nights the watch's skin temperature baseline still needs (SkinTemperatureSync writes a
     * night once three other nights' medians are stored), read again with each state; null once
     * it has them.
     */
    @JvmStatic
    fun nightsToGo(uiState: StateFlow<*>, model: RespiratoryViewModel, scope: CoroutineScope): StateFlow<Int?> {
        return uiState.map {
            val stored = model.cursors.getSkinMedians(model.deviceId).size
            if (stored < BASELINE_NIGHTS) BASELINE_NIGHTS - stored else null
        }.stateIn(scope, SharingStarted.Eagerly, null)
    }

    /** The other nights a night's skin temperature baseline is the median of, at least. */
    private const val BASELINE_NIGHTS = 3
}

/**
 * Changes a watch setting over the watch link: SET_PREF key value (the watch's first reply line
 * settles it; once taken, the state's settings map holds the value). A failure is kept in the
 * state (requestResult) as a WatchError.
 */
class WatchSettingsJob(
    private val viewModel: RespiratoryViewModel,
    private val key: String,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val device = viewModel.findMatchingRecord() ?: return
        if (!device.isDefaultPair()) return
        val manager = viewModel.linkRepository.manager
        val command: AndroidUtils = SetPref(key, value)
        val outcome: Any? = try {
            val bonded = manager.findBondedDevice(device.address, device.name ?: device.model)
            val result = manager.runSession(
                coroutineContext[Job], bonded, device.address, SESSION_WAIT_MILLIS, null, false,
                ValueCallback { session -> (session as WatchCommandSession).sendCommand(command, { line -> DayOkValue(line) }) },
            )
            (result as CommandResult?)?.let { WatchLinkManager.toFailure(it) }?.let { throw it }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            WatchError(e.message)
        }
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<Any?>).update {
            val state = it as RespiratoryUiState
            // The watch took the value: the list shows it.
            val settings = outcome ?: ((state.requestResult as? Map<*, *>).orEmpty() + (key to value))
            // Bits kept: all but 9 (the settings).
            RespiratoryUiState.copy(state, null, false, null, false, false, null, false, null, null, settings, 511)
        }
    }

    private companion object {
        /** The session wait the app's other watch-link checks pass (RetryingCheckLambda, WearOsStatusSync). */
        const val SESSION_WAIT_MILLIS = 15_000L
    }
}
