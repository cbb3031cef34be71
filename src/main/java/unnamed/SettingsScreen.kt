package unnamed

import android.content.Intent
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
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tech.obdelix.openwatch.PermissionsRationaleActivity

/**
 * The settings route's body (OnboardingDispatch): the settings page with the view model the
 * graph gives (DependencyProvider kind 9). [openHealthConnect] is the graph's action that opens
 * Health Connect's settings.
 */
class SettingsRoute(@JvmField val navController: NavHostController, @JvmField val openHealthConnect: Function0<*>) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(BodyProfileViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as HealthSettingsViewModel
            SettingsScreen(model, navController, { openHealthConnect.invoke() })
        }, composer)
    }
}

/**
 * The settings page: HealthConnectSettingsContent's rows in a scrolling column. Health Connect
 * opens Health Connect's settings (the app's access there), health data its page of the app's
 * data, body profile and connected apps their pages, notification access the system screen (read
 * again on resume), privacy policy the rationale page.
 */
@Composable
fun SettingsScreen(model: HealthSettingsViewModel, navController: NavHostController, openHealthConnect: () -> Unit) {
    val state by model.state.collectAsState()
    val context = LocalContext.current
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.refreshNotificationAccess() }
    val rows = HealthConnectSettingsContent(
        { openHealthConnect() },
        { navController.navigate(ProfileRoute) },
        state,
        { model.setSyncEnabled(it as Boolean) },
        { model.setWriteRespiratoryRate(it as Boolean) },
        { model.setWriteSleepBesideOthers(it as Boolean) },
        { navController.navigate(ConnectedAppsRoute) },
        { model.openNotificationAccess() },
        { ContextAction(context, 1).invoke() },
        { context.startActivity(Intent(context, PermissionsRationaleActivity::class.java)) },
    )
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        rows.invoke(this, currentComposer, 0)
    }
}
