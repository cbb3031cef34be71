package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The recompose blocks of AppHelpers.kt's setup screen: each runs its composable again with the
// arguments of the last composition and the caller's changed bits (marked forced).

/** Restarts ScrollableEdgeEffect with the model the first composition resolved. */
fun SyncScreenRestarter(
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    model: HealthConnectViewModel?,
    changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    ScrollableEdgeEffect(onAction, onSecondaryAction, model, composer, ComposeUtils.updateChangedFlags(changed or 1))
}

/** Restarts SyncContent. */
fun SyncContentRestarter(
    state: HealthConnectSetupUiState,
    onAction: () -> Unit,
    onRetry: () -> Unit,
    onOpenSettings: () -> Unit,
    onSecondaryAction: () -> Unit,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier?,
    changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    SyncContent(state, onAction, onRetry, onOpenSettings, onSecondaryAction, onToggle, modifier, composer,
        ComposeUtils.updateChangedFlags(changed or 1))
}
