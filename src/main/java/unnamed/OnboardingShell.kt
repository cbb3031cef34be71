package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import tech.obdelix.openwatch.R

// Pieces of the app's scaffold (OnboardingScreenKt): the snackbar host, the top bar, the effect
// that opens a route handed in by an intent, and the navigation action row.

/** The scaffold's snackbar host state, remembered once by the scaffold and shared with its body. */
class NavigationLock {
    @JvmField
    val snackbarHostState = SnackbarHostState()
}

/** Composable slots of the scaffold around [lock]; kind 5 is the snackbar host. */
class NavigationAction(@JvmField val lock: NavigationLock, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind.toInt()) {
            5 -> invokeComposable({ SnackbarHost(lock.snackbarHostState) }, composer)
            else -> throw IllegalArgumentException("NavigationAction kind $kind")
        }
    }
}

/**
 * The scaffold's top bar: the title the scaffold chose, and a back arrow while there is an entry
 * to go back to. The privacy pages (the welcome and onboarding pages, the first the user sees)
 * carry no back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OnboardingScaffoldContent(
    @JvmField val appBarState: ScreenAppBarState?,
    @JvmField val title: String,
    @JvmField val isPrivacyScreen: Boolean,
    @JvmField val navController: NavHostController,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val canGoBack = !isPrivacyScreen && navController.previousBackStackEntry != null
        invokeComposable({
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (canGoBack) {
                        IconButton(onClick = { navController.navigateUp() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
                        }
                    }
                },
            )
        }, composer)
    }
}

/**
 * The effect that opens the route an intent asked for (MainActivity.intentRoute) once the graph
 * shows a destination, then reports the route consumed through [onNavigate]. [NoRoute] pushes no
 * screen; a route equal to the current destination is not pushed twice. It never suspends.
 */
class OnboardingEffect(
    @JvmField val route: Any?,
    @JvmField val destination: NavDestination?,
    @JvmField val navController: NavHostController,
    @JvmField val onNavigate: Function0<*>,
    @JvmField val completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val requested = route ?: return Unit
        // The graph is not set yet: the effect runs again when the destination appears.
        val current = destination ?: return Unit
        if (requested !== NoRoute && !current.hasRoute(requested::class)) {
            navController.navigate(requested)
        }
        onNavigate.invoke()
        return Unit
    }
}

/**
 * Actions bound to a context. Kind 0 opens Health Connect's settings (the app's permissions there
 * first), the action the home, Health Connect setup and sync screens offer.
 */
class ContextProvider(@JvmField val context: Context, @JvmField val kind: Byte) : FlowSource<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            // The app's own order of Health Connect screens (WeightScaleUtils.openHealthConnectSettings).
            0 -> HealthConnectSettings.open(context)
            else -> throw IllegalArgumentException("ContextProvider kind $kind")
        }
    }
}

/**
 * The navigation behind an action row: navigating to a route while the row is [enabled]
 * (kind 0). A null route goes back one entry.
 */
class ActionRowCallback(@JvmField val kind: Byte, @JvmField val navController: NavHostController, @JvmField val enabled: Boolean) :
    Function1<Any?, Unit> {
    override fun invoke(route: Any?) {
        if (!enabled) return
        if (route == null) navController.navigateUp() else navController.navigate(route)
    }
}

/**
 * A route-taking action of the row built on [content]: kind 0 opens the route, kind 1 opens it
 * once (single top), kind 2 opens it in place of the whole back stack (the end of onboarding).
 */
class ActionRowHandler(@JvmField val content: Function1<Any?, Unit>, @JvmField val kind: Byte) :
    Function1<Any?, Unit> {
    override fun invoke(route: Any?) {
        val row = content as ActionRowCallback
        if (!row.enabled || route == null) return content.invoke(route)
        val nav = row.navController
        when (kind.toInt()) {
            0 -> content.invoke(route)
            1 -> nav.navigate(route) { launchSingleTop = true }
            else -> nav.navigate(route) {
                popUpTo(nav.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}

/** A no-argument action of the row: kind 0 goes back one entry, kind 1 back to the graph's start. */
class ActionRowSupplier(@JvmField val content: Function1<Any?, Unit>, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        val nav = (content as ActionRowCallback).navController
        when (kind.toInt()) {
            0 -> content.invoke(null)
            else -> nav.popBackStack(nav.graph.startDestinationId, false)
        }
    }
}

object OnboardingWidgets {
    /**
     * The action row: "back" ([onBack]) and, with a [label], the primary button that runs
     * [onPrimary]. The route-taking actions stay with the caller's screen, which knows its routes;
     * the row only hands them on.
     */
    @JvmStatic
    fun ActionButtons(
        open: Function1<*, *>, openOnce: Function1<*, *>, finish: Function1<*, *>,
        onBack: Function0<*>, onPrimary: Function0<*>, modifier: Modifier?, label: String?, composer: Composer, changed: Int,
    ) {
        invokeComposable({
            Row(
                modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End),
            ) {
                TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.action_back)) }
                if (label != null) {
                    Button(onClick = { onPrimary.invoke() }) { Text(label) }
                }
            }
        }, composer)
    }
}

/** The title resource of each route whose screen sets no app-bar title of its own. */
object OnboardingRegistry {
    @JvmField
    val destinationLabels: List<Pair<KClass<*>, Int>> = listOf(
        Settings::class to R.string.home_settings,
        ProfileRoute::class to R.string.body_profile_title,
        DevicesRoute::class to R.string.home_section_watches,
        ConnectedAppsRoute::class to R.string.connected_apps_title,
    )
}

/**
 * A composition local with a default: [default] is the factory (a function) or the value itself.
 * Kind 0 is a static local, kind 1 a dynamic one (read values are tracked).
 */
class ObjectCodec(@JvmField val default: Any?, @JvmField val kind: Byte) {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = run {
        val factory: () -> Any? = { if (default is Function0<*>) default.invoke() else default }
        if (kind.toInt() == 0) staticCompositionLocalOf(factory) else compositionLocalOf(defaultFactory = factory)
    }
}
