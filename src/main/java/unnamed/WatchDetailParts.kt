package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import tech.obdelix.openwatch.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The kind of settings the watch detail screen's content is drawn for; EMPTY before a watch is loaded. */
enum class SettingsSection { EMPTY, GARMIN, WEAROS }

/**
 * What the watch detail screen hands on: opening the watch's data, leaving after the watch is
 * removed, and (for the integration's own screen) the sync and the permission request launcher.
 */
class WatchActions(
    @JvmField val onOpenDetails: () -> Unit,
    @JvmField val onRemoved: () -> Unit,
    @JvmField val sync: (() -> Unit)? = null,
    @JvmField val request: ((Any?) -> Unit)? = null,
) {
    /** The screen's own actions with the sync and the launcher's request added. */
    constructor(sync: () -> Unit, request: (Any?) -> Unit, parent: WatchActions) :
        this(parent.onOpenDetails, parent.onRemoved, sync, request)
}

/** The view model calls the screen remembers: 10 and 14 sync now, 11 re-reads background access, 18 is the on-resume read. */
class WatchDetailReference(private val model: ScalesViewModel, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            10, 14 -> model.syncNow()
            else -> model.refreshBackgroundAccess()
        }
    }
}

/**
 * The screen's effect keyed on the auto-sync interval: a background-access request waiting in the
 * state is launched through Health Connect's permission screen.
 */
class WatchAccessEffect(
    private val launcher: WatchDetailParts.LauncherHandle,
    @Suppress("UNUSED_PARAMETER") model: ScalesViewModel,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = (state.value as ScalesUiState).permissionRequest ?: return
        launcher.request(request.permissions)
    }
}

/** The content of the watch detail screen for one section: the settings list with the view model's actions. */
class WatchScreenContent(
    private val model: ScalesViewModel,
    private val actions: WatchActions,
    private val state: State<*>,
) : (SettingsSection, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(section: SettingsSection, composer: androidx.compose.runtime.Composer, changed: Int) {
        WatchDetailScreen.watchSettingsContent(state.value as ScalesUiState, section, WatchRenameAction(model),
            WatchDetailReference(model, 10), WatchEnabledAction(model), actions.onOpenDetails, WatchIntervalAction(model),
            WatchRemoveAction(model, actions.onRemoved), Modifier, composer, 0)
    }
}

object WatchDetailParts {
    /** A remembered permission launcher; [request] launches it with its input. */
    class LauncherHandle(@JvmField val request: (Any?) -> Unit)

    /**
     * With [onAccessResult]: Health Connect's permission request, whose result makes the screen
     * read the background access again. Otherwise the runtime permissions request the watch's
     * integration asks before a sync, [onGranted] running once all are granted.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun rememberLauncher(onAccessResult: (() -> Unit)?, onGranted: (() -> Unit)?): LauncherHandle {
        if (onAccessResult != null) {
            val launcher = rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract()) { onAccessResult() }
            return remember(launcher) { LauncherHandle { launcher.launch(it as Set<String>) } }
        }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) onGranted?.invoke()
        }
        return remember(launcher) { LauncherHandle { launcher.launch((it as Collection<String>).toTypedArray()) } }
    }

    /** The title of the current back-stack entry's top bar (the scaffold reads it from PackageState). */
    @Composable
    @JvmStatic
    fun setTitle(title: String?) {
        val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry ?: return
        val states = ColorScheme2.local.current
        val state = remember(title) { mutableStateOf(ScreenAppBarState(title)) }
        DisposableEffect(entry, state) {
            states.states[entry] = state
            onDispose { states.states.remove(entry) }
        }
    }

    /** No integration screen for the watch's driver: the watch's own settings are drawn for the empty section. */
    @Composable
    @JvmStatic
    fun errorContent(@Suppress("UNUSED_PARAMETER") error: SyncError?, modifier: Modifier?, content: Any) {
        Column(modifier ?: Modifier) {
            (content as ComposableLambda).invoke(SettingsSection.EMPTY, currentComposer, 6)
        }
    }

    @Composable
    @JvmStatic
    fun card(content: Any) {
        Card(Modifier.fillMaxWidth()) {
            (content as ComposableLambda).invoke(this, currentComposer, 6)
        }
    }

    @JvmStatic
    fun formatInstant(instant: Instant): String =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(instant)

    @Composable
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: () -> Any): Any = rememberSaveable(*inputs, init = init)

    /** A dialog's flag, not shown at first. */
    class SaveableFlag(@Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any {
        override fun invoke(): Any = mutableStateOf(false)
    }

    /** The rename field's text, starting from the current name. */
    class TextFieldInit(private val name: String?, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any {
        override fun invoke(): Any = mutableStateOf(name ?: "")
    }

    /** Opens (kinds 21, 22) or closes (19, 20) a dialog. */
    class StateSetter(private val state: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
        override fun invoke() {
            state.value = kind >= 21
        }
    }

    /** A dialog's confirm: closes it and hands its value on. */
    class ConfirmAction(private val callback: (Any?) -> Any?, private val state: MutableState<Boolean>,
                        @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            state.value = false
            callback(value)
        }
    }

    class RenameConfirm(private val onConfirm: (Any?) -> Unit, private val text: MutableState<String>,
                        @Suppress("UNUSED_PARAMETER") kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            TextButton({ onConfirm(text.value) }) { Text(stringResource(android.R.string.ok)) }
        }, composer)
    }

    class RenameField(private val text: MutableState<String>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            OutlinedTextField(text.value, { text.value = it }, label = { Text(stringResource(R.string.settings_watch_name_label)) }, singleLine = true)
        }, composer)
    }

    class DismissButton(private val onDismiss: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }, composer)
    }

    class TitleText(private val title: String, @Suppress("UNUSED_PARAMETER") kind: Byte) : (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            Text(title)
        }, composer)
    }

    /** The remove dialog's confirm: hands on whether the history is to be deleted too. */
    class RemoveConfirmButton(private val onConfirm: (Any?) -> Unit, private val checked: MutableState<Boolean>) : (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            TextButton({ onConfirm(checked.value) }) { Text(stringResource(R.string.settings_watch_remove)) }
        }, composer)
    }

    /** The remove dialog's text, with the delete-history checkbox when [label] is given. */
    class RemoveConfirmBody(private val body: String, private val label: String?, private val checked: MutableState<Boolean>) :
        (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            Column {
                Text(body)
                if (label != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked.value, { checked.value = it })
                        Text(label)
                    }
                }
            }
        }, composer)
    }

    /** The sync status card's content: the watch's name and the sync line; a click syncs. */
    class SyncCardContent(private val watch: AccountItem, private val onClick: () -> Unit, private val subtitle: String?) :
        (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
                Text(watch.name ?: "", style = MaterialTheme.typography.titleMedium)
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }, composer)
    }

    /**
     * The watch's settings list: its sync status card (a click syncs now), its data, rename and
     * remove. The integration's own rows (enabled, interval) come from its screen.
     */
    class SettingsListContent(
        private val watch: AccountItem,
        @Suppress("UNUSED_PARAMETER") section: SettingsSection,
        private val onRenameClick: () -> Unit,
        private val state: ScalesUiState,
        private val onSync: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onToggle: (Any?) -> Any?,
        private val onOpenDetails: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onSettingChange: (Any?) -> Any?,
        private val onRemoveClick: () -> Unit,
    ) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) = invokeComposable({
            WatchDetailScreen.syncStatusCard(watch, state.driver != null, onSync, currentComposer, 0)
            TextButton(onOpenDetails) { Text(stringResource(R.string.settings_watch_data_title)) }
            TextButton(onRenameClick) { Text(stringResource(R.string.settings_watch_rename)) }
            TextButton(onRemoveClick) { Text(stringResource(R.string.settings_watch_remove)) }
        }, composer)
    }
}

/**
 * The WatchDetailRoute's body (WatchScreens.detailContent in the first commit's table): the watch
 * detail screen over the app's ScalesViewModel for the route's deviceId; the watch's data opens
 * its WatchData page, and the screen is left once the watch is removed.
 */
class WatchDetailRouteContent(@JvmField val navController: androidx.navigation.NavHostController) :
    Function4<androidx.compose.animation.AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.AnimatedContentScope, entry: NavBackStackEntry,
                        composer: androidx.compose.runtime.Composer, changed: Int) {
        val deviceId = entry.arguments?.getString("deviceId")
        val actions = WatchActions({ navController.navigate(WatchData(deviceId, 1)) }, { navController.popBackStack() })
        WatchDetailScreen.watchSettingsScreen(actions, null, composer, 0)
    }
}
