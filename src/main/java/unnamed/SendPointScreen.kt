/*
 * Shows the send-a-point screen. SendPointRoute gets WatchSendPointViewModel from the Hilt owner,
 * collects its uiState and passes it with five callbacks to SendPointContent. SendPointContent
 * shows NoWatchContent when the state lists no watches and SendPointForm otherwise. Each field
 * edit goes back through selectDevice, setName or setCoordinates, and the button goes through
 * send. SendPointStatus turns the state's stage and result into one line of text.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tech.obdelix.openwatch.R

/**
 * The WatchSendPoint route's body: the screen's view model from the app's Hilt graph, its state
 * shown by SendPointContent (the empty action opens the home page, where watches are added).
 */
class SendPointRoute(@JvmField val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            // The owner, factory and default extras all come from the Hilt owner found in the
            // current composer; the !! throws if there is none.
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(WatchSendPointViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as WatchSendPointViewModel
            // The delegated state recomposes the column each time uiState emits a new value.
            val state by model.uiState.collectAsState()
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // launchSingleTop stops a Home already on top of the back stack from being pushed
                // again. The four form callbacks cast their argument to String, which is what the
                // fields pass.
                SendPointContent(state, { navController.navigate(Home) { launchSingleTop = true } },
                    { model.selectDevice(it as String) }, { model.setName(it as String) },
                    { model.setCoordinates(it as String) }, { model.send() }).invoke(this, currentComposer, 0)
            }
        }, composer)
    }
}

/** No watch to send to: the hint and a button to add one. */
@Composable
fun NoWatchContent(onAdd: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.settings_watch_point_no_watch), style = MaterialTheme.typography.titleSmall)
        Button(onClick = onAdd) { Text(stringResource(R.string.settings_watches_add)) }
    }
}

/**
 * The send-point form: the watch to send to (a choice when there are several), the name
 * and coordinates fields, the send button and the send's status. Coordinates that do not read as
 * a point mark the field and keep the button off.
 */
@Composable
fun SendPointForm(
    state: WatchSendPointUiState,
    onSelect: (Any?) -> Any?,
    onName: (Any?) -> Any?,
    onCoordinates: (Any?) -> Any?,
    onSend: () -> Any?,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The radio list appears only with two or more watches. With one watch, the view model
        // already falls back to it as the selected device.
        if (state.watches.size > 1) {
            for (watch in state.watches.filterIsInstance<AccountItem>()) {
                // selectable makes the whole row the click target, so the RadioButton gets a null
                // onClick and handles no clicks itself.
                Row(Modifier.fillMaxWidth().selectable(watch.id == state.selectedDeviceId, onClick = { onSelect(watch.id) })) {
                    RadioButton(watch.id == state.selectedDeviceId, onClick = null)
                    Text(watch.name, Modifier.padding(start = 8.dp))
                }
            }
        }
        if (state.sharedUnreadable) {
            Text(stringResource(R.string.settings_watch_point_unreadable), color = MaterialTheme.colorScheme.error)
        }
        OutlinedTextField(state.name, { onName(it) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.settings_watch_point_name_label)) }, singleLine = true)
        // Only InvalidCoordinates marks the field. Blank text parses to null, which shows no error
        // but still keeps the button off, because null is not ValidCoordinates.
        val invalid = state.parsed === InvalidCoordinates
        OutlinedTextField(state.coordinates, { onCoordinates(it) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.settings_watch_point_coordinates_label)) }, singleLine = true, isError = invalid,
            supportingText = if (invalid) ({ Text(stringResource(R.string.settings_watch_point_coordinates_invalid)) }) else null)
        // This does not check for an earlier success. A tap after ChunkDone still reaches
        // SendPointAction, which ignores it until an edit clears the result.
        Button(onClick = { onSend() }, enabled = state.parsed is ValidCoordinates && state.selectedDeviceId != null && !state.isSending) {
            Text(stringResource(R.string.settings_watch_point_send))
        }
        SendPointStatus(state)
    }
}

/** The send's stage while it runs, then its outcome: sent, busy, or why the watch did not take it. */
@Composable
private fun SendPointStatus(state: WatchSendPointUiState) {
    val result = state.result
    // The branches are tried in order, so a running send shows its stage even when there is an old
    // result. A null result with nothing running returns before any text is shown. A RadioInUse
    // result sets radioBusy, so it reads as busy rather than not ready.
    val text = when {
        state.isSending -> if (state.sendingStage == SendStage.SENDING) R.string.settings_watch_alarms_stage_sending
            else R.string.settings_watch_point_stage_connecting
        result == null -> return
        result === ChunkDone -> R.string.settings_watch_alarms_sent
        result === BusyError || state.radioBusy -> R.string.settings_watch_point_failed_busy
        result is ResultError -> R.string.settings_watch_point_failed_rejected
        else -> R.string.settings_watch_point_failed_not_ready
    }
    // The error colour is used for every outcome except ChunkDone. While a send runs the view
    // model reports a null result, so the stage text uses onSurface.
    Text(stringResource(text), color = if (result != null && result !== ChunkDone) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
}
