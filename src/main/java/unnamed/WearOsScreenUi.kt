package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.obdelix.openwatch.R

// The Wear OS settings screen's composable pieces (WearOsSettingsUi.WatchSettingsScreen), under
// the names and kinds the screen builds them by.

/** Kind 8: launches the permission request the screen's state holds (RuntimePermissionRequest). */
class SuspendTask(
    private val launcher: LazyState,
    @Suppress("UNUSED_PARAMETER") viewModel: RespiratoryViewModel,
    private val state: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val request = (state.value as RespiratoryUiState).permissionRequest ?: return
        launcher.launch(request.permission)
    }
}


/** Kind 1: NightsToGoText's restart with the same arguments. */
class ResourceLambda(private val nights: Int, private val changed: Int, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        WearOsSettingsUi.NightsToGoText(nights, DurationFactory.updateChangedFlags(changed or 1), composer)
    }
}

/**
 * WearOsStatusCard's restart (the six-argument form), or kind 9: the screen's main slot, the
 * status card over the Bluetooth card. The Bluetooth card shows the watch app's status; tapping
 * it checks the status again, or first asks for the Bluetooth connect permission where missing.
 */
class ScopeLambda private constructor(
    private val kind: Int,
    private val wearState: RespiratoryUiState?,
    private val callbacks: WearOsCallbacks?,
    private val errorRes: Int?,
    private val account: AccountItem,
    private val connectionChecker: ConnectionChecker,
    private val onClick: Function0<*>?,
    private val onErrorDismiss: ValueCallback?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    constructor(account: AccountItem, connectionChecker: ConnectionChecker, errorMessageRes: Int?, onClick: Function0<*>,
                onErrorDismiss: ValueCallback, changed: Int) :
        this(-1, null, null, errorMessageRes, account, connectionChecker, onClick, onErrorDismiss, changed)

    constructor(wearState: RespiratoryUiState, callbacks: WearOsCallbacks, errorRes: Int?, account: AccountItem,
                connectionChecker: ConnectionChecker, kind: Byte) :
        this(kind.toInt(), wearState, callbacks, errorRes, account, connectionChecker, null, null, 0)

    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 9) {
            WearOsSettingsUi.WearOsStatusCard(account, connectionChecker, errorRes, onClick, onErrorDismiss, composer,
                DurationFactory.updateChangedFlags(this.changed or 1))
            return
        }
        WearOsScreenMain.mainSlot(wearState!!, callbacks!!, errorRes, account, connectionChecker, composer)
    }
}

/** Kind 20: the screen's footer slot, the watch's settings list. */
class ContentBlock(private val wearState: RespiratoryUiState, private val callbacks: WearOsCallbacks, @JvmField val kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val settings = wearState.requestResult as? Map<*, *>
        val error = wearState.requestResult as? WatchError
        // Without settings or an error there is nothing to list: GET_PREF's reply is not in the tree.
        if (settings == null && error == null) return
        // The settings can be changed while the watch app answers.
        val reachable = wearState.record.runState == AppRunState.RUNNING
        WearOsSettingsUi.WatchSettingsList(settings, reachable, error, callbacks.loadSettings, callbacks.setSetting, composer, 0)
    }
}

/**
 * BluetoothContent: the watch app's status ([errorMessageRes]) or, with Bluetooth off, the note
 * that it is; tapping the card checks again ([onConnect]) or, with Bluetooth off, opens the
 * Bluetooth settings.
 */
class BluetoothContent(
    private val errorMessageRes: Int?,
    private val bluetoothStatus: BluetoothStatus,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val onOpenSettings: Function0<*>,
    @Suppress("UNUSED_PARAMETER") permissionStatus: PermissionStatus,
    private val isConnecting: Boolean,
    private val onConnect: Function0<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeValue({
            val off = bluetoothStatus == BluetoothStatus.OFF
            val message = if (off) R.string.settings_watch_wearos_status_bluetooth_off else errorMessageRes
            Column(
                Modifier.fillMaxWidth()
                    .clickable(enabled = !isConnecting) { if (off) onOpenSettings.invoke() else onConnect.invoke() }
                    .padding(16.dp),
            ) {
                if (message != null) {
                    Text(stringResource(message), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }, composer)
    }
}



object WearOsScreenMain {
    /** ScopeLambda kind 9's body: the status card over the Bluetooth card. */
    internal fun mainSlot(
        wearState: RespiratoryUiState, callbacks: WearOsCallbacks, nights: Int?, account: AccountItem,
        connectionChecker: ConnectionChecker, composer: Composer,
    ) {
        composeValue({
            Column {
                WearOsSettingsUi.WearOsStatusCard(account, connectionChecker, nights, callbacks.onSync, callbacks.onClick, currentComposer, 0)
                val context = LocalContext.current
                // The permission check's outcome (WearOsStatusSync kind 2): false means not granted.
                val permission = if (wearState.permissionResult == false) PermissionResults.NONE else PermissionStatus()
                WearOsSettingsUi.BluetoothPermissionContent(
                    BluetoothStatus.of(context), permission, wearState.refreshing, callbacks.connectBluetooth,
                    callbacks.connectBluetooth, wearState.record.runState?.let { WearOsStatusMessages.getStatusMessageRes(it) },
                    { context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                    currentComposer, 0,
                )
            }
        }, composer)
    }
}

/**
 * The sync button's content (the status card's ContentLambda kind 2): a progress indicator while
 * the sync runs, the refresh icon otherwise (the tree names no label for it).
 */
class SyncButtonContent(private val syncing: Boolean) : (androidx.compose.foundation.layout.RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        composeValue({
            if (syncing) {
                androidx.compose.material3.CircularProgressIndicator(Modifier.padding(2.dp).size(18.dp), strokeWidth = 2.dp)
            } else {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Refresh, contentDescription = null)
            }
        }, composer)
    }
}

/**
 * ConversionUtils.permissionCard: a card naming a missing permission ([title], [message]) with
 * the grant action ([onGrant]).
 */
internal fun permissionCard(title: String, message: String, onGrant: () -> Unit, modifier: Modifier?, composer: Composer) {
    composeValue({
        androidx.compose.material3.Card(modifier ?: Modifier) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(message, style = MaterialTheme.typography.bodyMedium)
                androidx.compose.material3.TextButton(onGrant) { Text(stringResource(R.string.action_grant_permission)) }
            }
        }
    }, composer)
}

/**
 * The Wear OS watch's own screen on the watch detail page (WatchDeviceHandler kind 1): the shared
 * settings of the page, then the screen's main and footer slots.
 */
class WearOsSlots(private val content: Any) : (SectionSlot, Composer, Int) -> Unit {
    override fun invoke(slot: SectionSlot, composer: Composer, changed: Int) {
        composeValue({
            Column {
                (content as ComposableLambda).invoke(SettingsSection.WEAROS, currentComposer, 6)
                slot.main.invoke(currentComposer, 0)
                slot.footer?.invoke(currentComposer, 0)
            }
        }, composer)
    }
}

/** The app's syncs as the status card reads them (the RequestGate's state), kept current. */
internal fun rememberConnectionChecker(composer: Composer): ConnectionChecker = composeValue({
    val context = LocalContext.current
    val gate = androidx.compose.runtime.remember(context) {
        ((context.applicationContext as ValueProvider).provide() as AppComponent).requestGateProvider.get() as RequestGate
    }
    val state = gate.readOnlyState.collectAsState()
    androidx.compose.runtime.remember(state.value) { ConnectionChecker.of(state.value) }
}, composer)
