package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tech.obdelix.openwatch.R

/**
 * The ScalesRoute's body (WeightScaleUtils.ScaleSetupScreen's part: the bag does not build yet):
 * the add-scale view model from the app's Hilt graph; the stored scale's card opens its settings.
 */
class ScalesRouteContent(@JvmField val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(AddScalesViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as AddScalesViewModel
            ScaleScreens.ScalesPage(model) { navController.navigate(ScaleSettingsRoute(it)) }
        }, composer)
    }
}

/**
 * The ScaleSettingsRoute's body (ScaleScreenUtils.SettingsScreen's part): the scale's settings
 * over SyncViewModel for the route's deviceId; the screen is left once the scale is removed.
 */
class ScaleSettingsRouteContent(@JvmField val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(SyncViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as SyncViewModel
            ScaleScreens.ScaleSettingsPage(model, { navController.navigate(ProfileRoute) }) { navController.popBackStack() }
        }, composer)
    }
}

object ScaleScreens {
    /**
     * The status line's text (WeightScaleUtils.getStatusStringRes, moved here): [background]
     * (the system may wake the app for the scale) picks the background-listening text over the
     * while-open one. OFF and PERMISSION_MISSING share the same string.
     */
    @JvmStatic
    fun getStatusStringRes(aa: ListeningState, z: Boolean): Int {
        return when (aa) {
            ListeningState.OFF -> R.string.settings_scales_not_listening
            ListeningState.LISTENING -> if (z) {
                R.string.settings_scales_listening
            } else {
                R.string.settings_scales_listening_while_open
            }
            ListeningState.BLUETOOTH_OFF -> R.string.settings_scales_bluetooth_off
            ListeningState.PERMISSION_MISSING -> R.string.settings_scales_not_listening
            ListeningState.UNAVAILABLE -> R.string.settings_scales_unavailable
        }
    }

    /**
     * The scales page (ScaleScreenContent's order): the intro, then the stored scale's card (its
     * status and last weigh-in; a click opens it by id) or, without one, the add button; the
     * permissions gate and the add sheet when the form shows them.
     */
    @Composable
    fun ScalesPage(model: AddScalesViewModel, onOpen: (String) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val state by (model.uiState as kotlinx.coroutines.flow.StateFlow<AddScalesUiState>).collectAsState()
        // Coming back (from the permission request or the system's settings) reads the permissions again.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.syncWithSession() }
        val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { model.syncWithSession() }
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.settings_scales_intro), style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            val scale = state.scale
            if (scale == null) {
                Button(onClick = { model.startAdd() }) { Text(stringResource(R.string.settings_scales_add)) }
            } else {
                ScaleCard(scale) { onOpen(scale.deviceId) }
            }
            if (state.showAddFlow) AddScaleSheet(state, model)
        }
        if (state.showPermissionsGate) {
            val missing = state.permissions.missing
            AlertDialog(
                onDismissRequest = { model.dismissPermissionsGate() },
                confirmButton = {
                    // All granted: the gate's button goes on to the add sheet; else it asks for the missing ones.
                    if (missing.isEmpty()) {
                        TextButton({ model.openAddFlow() }) { Text(stringResource(R.string.settings_scales_add)) }
                    } else {
                        TextButton({ request.launch(missing.toTypedArray()) }) { Text(stringResource(R.string.action_grant_permission)) }
                    }
                },
                dismissButton = { TextButton({ model.dismissPermissionsGate() }) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(stringResource(R.string.settings_scales_permissions_title)) },
                text = { Text(stringResource(R.string.settings_scales_permissions_body)) },
            )
        }
    }

    /** The stored scale's row (ScaleResultRow): name, listening status and last weigh-in. */
    @Composable
    private fun ScaleCard(scale: ScaleCardState, onClick: () -> Unit) {
        Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Column(Modifier.padding(16.dp)) {
                Text(scale.name ?: "", style = MaterialTheme.typography.titleMedium)
                Text(stringResource(getStatusStringRes(scale.status, scale.wokenBySystem)), style = MaterialTheme.typography.bodyMedium)
                val last = scale.lastWeighInAt
                Text(
                    if (last == null) stringResource(R.string.settings_scales_no_weigh_in)
                    else stringResource(R.string.settings_scales_last_weigh_in_at, WatchDetailParts.formatInstant(last)),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * The add sheet: at FIND the wake hint and the search (disabled while it runs; "not found"
     * tells to step on the scale again), at KEY the found scale's name and bind key with save;
     * back closes the sheet.
     */
    @Composable
    private fun AddScaleSheet(state: AddScalesUiState, model: AddScalesViewModel) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.step == AddStep.FIND) {
                    Text(stringResource(R.string.settings_scales_find_body), style = MaterialTheme.typography.bodySmall)
                    if (state.notFound) {
                        Text(stringResource(R.string.settings_scales_wake_failed), color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall)
                    }
                    // The search runs while the button is disabled.
                    Button(onClick = { model.findScale() }, enabled = !state.busy) { Text(stringResource(R.string.settings_scales_add)) }
                } else {
                    OutlinedTextField(state.displayInput, { model.onNameInputChange(it) }, Modifier.fillMaxWidth(), singleLine = true,
                        label = { Text(stringResource(R.string.settings_watch_name_label)) })
                    OutlinedTextField(state.bindKey, { model.onKeyInputChange(it) }, Modifier.fillMaxWidth(), singleLine = true,
                        label = { Text(stringResource(R.string.settings_scales_key_label)) }, isError = state.keyInvalid)
                    Text(stringResource(if (state.keyInvalid) R.string.settings_scales_key_invalid else R.string.settings_scales_key_help),
                        style = MaterialTheme.typography.bodySmall)
                    Button(onClick = { model.saveScale() }, enabled = state.scanTarget != null) { Text(stringResource(android.R.string.ok)) }
                }
                OutlinedButton(onClick = { model.closeAddFlow() }) { Text(stringResource(R.string.action_back)) }
            }
        }
    }

    /**
     * The scale's settings page (ScaleSettingsDialogs): no data while the paired scale is not the
     * route's device; else its status, last weigh-in (deleting it), the system wake (Android 12+),
     * an ignored profile to claim, rename, the bind key and remove, with their dialogs; the Health
     * Connect write permissions still missing (asked for here; the checks and the held weigh-ins'
     * sync run again after) and the body profile's missing inputs ([onOpenProfile] opens it).
     * [onClose] runs once the scale is removed.
     */
    @Composable
    fun ScaleSettingsPage(model: SyncViewModel, onOpenProfile: () -> Unit, onClose: () -> Unit) {
        val state by model.state.collectAsState()
        val grant = rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract()) { model.setup() }
        WatchDetailParts.setTitle(state.name)
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.setup() }
        LaunchedEffect(state.removed) { if (state.removed) onClose() }
        var showRename by rememberSaveable { mutableStateOf(false) }
        var showRemove by rememberSaveable { mutableStateOf(false) }
        val name = state.name
        if (name == null) {
            Text(stringResource(R.string.no_data), Modifier.padding(16.dp))
            return
        }
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(getStatusStringRes(state.listening, state.wokenBySystem)), style = MaterialTheme.typography.bodyMedium)
            val weighIn = state.lastWeighIn
            if (weighIn == null) {
                Text(stringResource(R.string.settings_scales_no_weigh_in))
            } else {
                Text(stringResource(R.string.settings_scales_last_weigh_in_at, WatchDetailParts.formatInstant(weighIn.time)))
                Text(listOfNotNull(weighIn.weight, weighIn.heartRate, weighIn.bodyFat, weighIn.leanMass, weighIn.bodyWater).joinToString(" · "),
                    style = MaterialTheme.typography.titleMedium)
                TextButton({ model.deleteLastWeighIn() }) { Text(stringResource(R.string.settings_scales_delete_last)) }
            }
            if (Build.VERSION.SDK_INT >= 31 && !state.wokenBySystem) {
                TextButton({ model.allowSystemWake() }) { Text(stringResource(R.string.settings_scales_allow_wake)) }
            }
            if (state.systemWakeFailed) {
                Text(stringResource(R.string.settings_scales_wake_failed), color = MaterialTheme.colorScheme.error)
            }
            if (state.missingWritePermissions.isNotEmpty()) {
                Text(stringResource(R.string.message_missing_permissions_title), color = MaterialTheme.colorScheme.error)
                TextButton({ grant.launch(state.missingWritePermissions.toSet()) }) { Text(stringResource(R.string.action_grant_permission)) }
            }
            if (state.missingProfileInputs.isNotEmpty()) {
                Text(stringResource(R.string.body_profile_intro), style = MaterialTheme.typography.bodySmall)
                TextButton(onOpenProfile) { Text(stringResource(R.string.body_profile_title)) }
            }
            state.ignoredProfile?.let { profile ->
                TextButton({ model.claimIgnoredProfile() }) { Text(stringResource(R.string.settings_scales_claim_profile, profile)) }
            }
            TextButton({ showRename = true }) { Text(stringResource(R.string.settings_scales_rename)) }
            TextButton({ model.openKeyDialog() }) { Text(stringResource(R.string.settings_scales_key_replace)) }
            TextButton({ showRemove = true }) { Text(stringResource(R.string.settings_scales_remove)) }
        }
        if (showRename) {
            var text by rememberSaveable { mutableStateOf(name) }
            AlertDialog(
                onDismissRequest = { showRename = false },
                confirmButton = { TextButton({ showRename = false; model.rename(text) }) { Text(stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton({ showRename = false }) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(stringResource(R.string.settings_scales_rename)) },
                text = { OutlinedTextField(text, { text = it }, singleLine = true) },
            )
        }
        if (state.keyDialogOpen) {
            var key by rememberSaveable { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { model.dismissKeyDialog() },
                confirmButton = { TextButton({ model.changeKey(key) }) { Text(stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton({ model.dismissKeyDialog() }) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(stringResource(R.string.settings_scales_key_replace)) },
                text = {
                    Column {
                        OutlinedTextField(key, { key = it; model.onKeyEdited() }, singleLine = true, isError = state.keyInputInvalid,
                            label = { Text(stringResource(R.string.settings_scales_key_label)) })
                        Text(stringResource(if (state.keyInputInvalid) R.string.settings_scales_key_invalid else R.string.settings_scales_key_help),
                            style = MaterialTheme.typography.bodySmall)
                    }
                },
            )
        }
        if (showRemove) {
            AlertDialog(
                onDismissRequest = { showRemove = false },
                confirmButton = { TextButton({ showRemove = false; model.remove() }) { Text(stringResource(R.string.settings_scales_remove)) } },
                dismissButton = { TextButton({ showRemove = false }) { Text(stringResource(android.R.string.cancel)) } },
                title = { Text(stringResource(R.string.settings_device_remove_confirm_title, name)) },
                text = { Text(stringResource(R.string.settings_scales_remove_body)) },
            )
        }
    }
}

/**
 * Opens Health Connect's settings (WeightScaleUtils.openHealthConnectSettings, moved here): tries,
 * in order, the permissions screen for this package, the platform or androidx settings home, the
 * data management screen, and the health app's launch intent if it exists. If none of them can be
 * started, nothing happens and no error is reported.
 */
object HealthConnectSettings {
    @JvmStatic
    fun open(context: Context) {
        val healthConnectHome = Intent(
            "android.health.connect.action.MANAGE_HEALTH_PERMISSIONS"
        ).apply {
            putExtra(Intent.EXTRA_PACKAGE_NAME, context.packageName)
        }
        // This is null when the package is not installed, and listOfNotNull then drops it.
        val fitApp = context.packageManager
            .getLaunchIntentForPackage("com.google.android.apps.healthdata")

        val candidates = listOfNotNull(
            healthConnectHome,
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    "android.health.connect.action.HEALTH_HOME_SETTINGS"
                else
                    "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
            ),
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    "android.health.connect.action.MANAGE_HEALTH_DATA"
                else
                    "androidx.health.ACTION_MANAGE_HEALTH_DATA"
            ),
            fitApp
        ).map { base ->
            base.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
        }

        // Try each screen in order until one of them can be opened
        candidates.any { intent ->
            runCatching {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // runCatching turns a failed start into false so the next candidate is tried;
                // any stops at the first success.
                context.startActivity(intent)
            }.isSuccess
        }
    }
}
