package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * The watch settings route's body (WatchSettingsRoute(deviceId), OnboardingDispatch; the table's
 * NavScreen kind 2): the Garmin watch panel with the view model the graph gives (DependencyProvider
 * kind 4, which reads the route's deviceId).
 */
class GarminPanelRoute : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(PermissionViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as PermissionViewModel
            GarminPanelScreen(model)
        }, composer)
    }
}

/**
 * The panel's switch sections (PanelSwitchSection): music controls (DispatchLambda case 25) and
 * calendar sync (case 24), each with its permission note. The permissions are read again on
 * resume (the user may have allowed one in the system screens).
 */
@Composable
fun GarminPanelScreen(model: PermissionViewModel) {
    @Suppress("UNCHECKED_CAST")
    val state by (model.resultFlow as StateFlow<GarminWatchPanelUiState>).collectAsState()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.refreshPermissions() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        PanelSwitchSection(state, PanelToggleAction(model, 25), 0).invoke(currentComposer, 1)
        PanelSwitchSection(state, PanelToggleAction(model, 24), 1).invoke(currentComposer, 1)
    }
}
