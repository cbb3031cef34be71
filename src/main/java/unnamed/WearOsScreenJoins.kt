package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

// Joins of the Wear OS settings screen (WearOsSettingsUi.WatchSettingsScreen).

/**
 * The screen's runtime permission launcher (DurationFactory.rememberLazy): [launch] asks for one
 * permission (the RuntimePermissionRequest the view model's state holds); the answer goes to the
 * result callback the launcher was remembered with.
 */
class LazyState(private val launcher: ActivityResultLauncher<String>) {
    fun launch(permission: String) = launcher.launch(permission)
}

/** rememberLauncherForActivityResult(RequestPermission) { granted -> onResult(granted) }. */
internal fun rememberRuntimePermissionLauncher(onResult: ValueCallback, composer: Composer): LazyState = composeValue({
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> onResult.invoke(granted) }
    remember(launcher) { LazyState(launcher) }
}, composer)
