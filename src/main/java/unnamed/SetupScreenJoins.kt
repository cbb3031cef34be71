package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
class LauncherAction(private val launcher: Any, private val target: Any, private val kind: Byte) : ez0 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any {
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
class ContextAction(private val context: Context, private val kind: Byte) : ez0 {
    override fun a(): Any {
        when (kind.toInt()) {
            1 -> context.startActivity(
                HealthConnectClient.getHealthConnectManageDataIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            else -> throw IllegalStateException("ContextAction kind $kind")
        }
        return Unit
    }
}
