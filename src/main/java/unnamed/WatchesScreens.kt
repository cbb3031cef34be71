package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
 * The Devices route's body (the watch list): its view model from the app's Hilt graph; a stored
 * watch opens its detail page, "add" opens the add flow with its scan.
 */
internal class WatchesRoute(@JvmField val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(WatchesViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as WatchesViewModel
            val state by model.state.collectAsState()
            WatchesScreens.WatchesContent(state, ValueCallback { navController.navigate(WatchDetailRoute(it as String)) },
                ValueCallback { model.select(it as DeviceEntry) }, { model.startScan() }, { model.dismiss() }, null)
        }, composer)
    }
}

object WatchesScreens {
    /**
     * The watch list: the stored watches (a click opens one by id through [onOpen]) or, with none,
     * the empty state; the add button ([onAdd]) opens the add flow, which lists the scan's watches
     * not stored yet ([onPick] gets the one chosen) and closes with [onDismiss]. [footer], when
     * given, is composed below with the state.
     */
    @JvmStatic
    @Composable
    fun WatchesContent(
        state: WatchesUiState,
        onOpen: ValueCallback,
        onPick: ValueCallback,
        onAdd: Function0<*>,
        onDismiss: Function0<*>,
        footer: Function3<Any?, Any?, Any?, Any?>?,
    ) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val watches = state.watches.filterIsInstance<AccountItem>()
            if (watches.isEmpty()) {
                Text(stringResource(R.string.settings_watches_empty_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.settings_watches_empty_body))
            }
            for (watch in watches) {
                Text(watch.name, Modifier.fillMaxWidth().clickable { onOpen.invoke(watch.id) }.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodyLarge)
            }
            if (state.showAddFlow) {
                for (found in state.discoveredWatches.filterIsInstance<DeviceEntry>()) {
                    Text(found.name ?: found.address, Modifier.fillMaxWidth().clickable { onPick.invoke(found) }.padding(vertical = 8.dp))
                }
                OutlinedButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_back)) }
            } else {
                Button(onClick = { onAdd.invoke() }) { Text(stringResource(R.string.settings_watches_add)) }
            }
            footer?.invoke(state, currentComposer, 0)
        }
    }
}
