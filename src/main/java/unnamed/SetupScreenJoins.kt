package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import tech.obdelix.openwatch.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController

// Pieces of the Health Connect setup screen (AppHelpers.kt's ScrollableEdgeEffect and SyncContent).

/** Runs a composable lambda that returns a value in [composer]'s current group. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(content: @Composable () -> T, composer: Composer): T =
    (content as Any as (Composer, Int) -> T).invoke(composer, 0)

/** Launchers.spacedColumn's body: Column(padding, arrangement) running [content] in its scope. */
internal fun setupColumn(
    modifier: Modifier?,
    arrangement: Arrangement.Vertical,
    horizontalPadding: Float,
    verticalPadding: Float,
    content: Any,
    composer: Composer,
    default: Int,
) {
    val h = if (default and 4 == 0) horizontalPadding else 0f
    val v = if (default and 8 == 0) verticalPadding else 0f
    val body = content as ComposableLambda
    invokeComposable({
        Column((modifier ?: Modifier).padding(horizontal = h.dp, vertical = v.dp), arrangement) {
            body.invoke(this, currentComposer, 6)
        }
    }, composer)
}

/**
 * The Health Connect permission request, remembered in the composition: its result (the granted
 * permissions) makes the screen read grants again through [onResult]. [providerPackage] picks the
 * Health Connect provider; default mask bit 1 (or null) keeps the library's default provider.
 */
@Suppress("UNUSED_PARAMETER")
fun rememberPermissionLauncher(
    onResult: () -> Unit,
    providerPackage: String?,
    composer: Composer,
    default: Int,
): ActivityResultLauncher<Set<String>> = composeValue({
    val contract = if (default and 2 != 0 || providerPackage == null) {
        PermissionController.createRequestPermissionResultContract()
    } else {
        PermissionController.createRequestPermissionResultContract(providerPackage)
    }
    rememberLauncherForActivityResult(contract) { onResult() }
}, composer)

/**
 * Actions that use a launcher: kind 29 asks Health Connect for the permissions the setup screen's
 * model still misses ([target] is the HealthConnectViewModel).
 */
class LauncherAction(private val launcher: Any, private val target: Any, private val kind: Byte) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind.toInt()) {
            29 -> (launcher as ActivityResultLauncher<Set<String>>)
                .launch((target as HealthConnectViewModel).permissionsToRequest())
            else -> throw IllegalStateException("LauncherAction kind $kind")
        }
        return Unit
    }
}

/**
 * Actions that start an activity from a context: kind 1 opens Health Connect's page of the data
 * the app shares (its manage-data screen). The context may be the application's, so the activity
 * starts in a new task.
 */
class ContextAction(private val context: Context, private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any {
        when (kind.toInt()) {
            1 -> context.startActivity(
                HealthConnectClient.getHealthConnectManageDataIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            else -> throw IllegalStateException("ContextAction kind $kind")
        }
        return Unit
    }
}

/**
 * The Health Connect card of the setup screen (rj kind 2): how many of the declared permissions
 * are granted, the error of the last read, and while permissions are missing the request
 * ([onRequestPermissions]); a row opens Health Connect's page of the app's data
 * ([onOpenHealthConnect]) and the back action ([onBack]) leaves the screen. Health Connect absent or
 * outdated shows only its availability (the row and the request need it).
 */
@Composable
fun HealthConnectStatusCard(
    state: HealthConnectSetupUiState,
    onRequestPermissions: () -> Unit,
    onOpenHealthConnect: () -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.home_health_connect), style = MaterialTheme.typography.titleMedium)
        val available = state.availability == ProviderAvailability.AVAILABLE
        when {
            state.isLoading -> LinearProgressIndicator(Modifier.fillMaxWidth())
            !available -> Text(state.availability.name, style = MaterialTheme.typography.bodyMedium)
            else -> Text("${state.grantedCount} / ${state.declaredCount}", style = MaterialTheme.typography.bodyMedium)
        }
        state.error?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        if (available && (state.missing.isNotEmpty() || state.missingExtraAccess)) {
            Text(stringResource(R.string.message_missing_permissions_title), style = MaterialTheme.typography.bodyMedium)
            Button(onClick = onRequestPermissions) { Text(stringResource(R.string.action_grant_permission)) }
        }
        if (available) {
            TextButton(onClick = onOpenHealthConnect) { Text(stringResource(R.string.home_health_connect_body)) }
        }
        TextButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
    }
}

/** Runs [HealthConnectStatusCard] in [composer] (rj kind 2's body). */
fun healthConnectStatusCard(
    state: HealthConnectSetupUiState,
    onRequestPermissions: () -> Unit,
    onOpenHealthConnect: () -> Unit,
    onBack: () -> Unit,
    composer: Composer,
) {
    invokeComposable({ HealthConnectStatusCard(state, onRequestPermissions, onOpenHealthConnect, onBack) }, composer)
}

/**
 * The setup screen's continue button content: the forward arrow. The code gives the
 * button no label text.
 */
object SetupButtonContents {
    @JvmField
    val forward: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
    }
}
