package unnamed

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tech.obdelix.openwatch.HealthConnectOnboardingActivity
import tech.obdelix.openwatch.PermissionsRationaleActivity

/**
 * The content of HealthConnectOnboardingActivity (kind 0), the page Health Connect opens to
 * onboard the app: the Health Connect setup page (AppHelpers' ScrollableEdgeEffect, with the
 * activity's view model) in the app theme. Its continue action marks onboarding done, opens the
 * app's main screen and closes this page (OnboardingNavigation kind 0); its secondary action shows
 * why the app asks for its permissions (kind 1, the rationale page).
 */
class OnboardingContent(@JvmField val activity: HealthConnectOnboardingActivity, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind.toInt()) {
            0 -> invokeComposable({
                show {
                    Box(Modifier.fillMaxSize().systemBarsPadding()) {
                        val onContinue = OnboardingNavigation(activity, 0)
                        val onRationale = OnboardingNavigation(activity, 1)
                        // Continue ends onboarding first (HealthConnectViewModel.onContinue), as the route's page does.
                        val owner = HiltViewModels.currentOwner(currentComposer)!!
                        val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
                        val model = ViewModels.resolve(HealthConnectViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer) as HealthConnectViewModel
                        ScrollableEdgeEffect({ model.onContinue(); onContinue.invoke() }, { onRationale.invoke() }, model, currentComposer, 0)
                    }
                }
            }, composer)
            else -> throw IllegalArgumentException("OnboardingContent kind $kind")
        }
    }
}

/**
 * The main screen's onboarding route (OnboardingDispatch): the page of kind 0 above. Its continue
 * ends onboarding (HealthConnectViewModel.onContinue) and opens home in place of the whole back
 * stack, as the activity page opens the main screen and closes itself; its secondary action
 * opens the rationale page.
 */
class OnboardingRoute(@JvmField val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            val model = ViewModels.resolve(HealthConnectViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer) as HealthConnectViewModel
            val context = LocalContext.current
            ScrollableEdgeEffect({
                model.onContinue()
                navController.navigate(Home) {
                    popUpTo(navController.graph.id) { inclusive = true }
                    launchSingleTop = true
                }
            }, { context.startActivity(Intent(context, PermissionsRationaleActivity::class.java)) }, model, currentComposer, 1)
        }, composer)
    }
}
