/*
 * Draws the Health Connect permissions rationale page in Compose. The runtime calls
 * RationaleContent with a composer and a changed mask, and kind 2 hands the activity to
 * RationaleScreen. RationaleScreen lays every requirement group out in one lazy list and has
 * PermissionRow draw each entry. The activity is used only to finish the page from the top bar.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.obdelix.openwatch.R

/**
 * The content of PermissionsRationaleActivity (kind 2), the page Health Connect opens to show why
 * the app asks for its permissions: every group of [HealthDataRequirements.requirementsByDevice]
 * in order, each permission with its note. The back arrow closes the page.
 */
class RationaleContent(@JvmField val activity: ComponentActivity, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2, the inputs are unchanged. If the composer can
        // also skip, the whole group is skipped and the earlier output stays on screen.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only kind 2 draws anything; any other kind byte throws, so a new kind needs its own
        // branch here.
        when (kind.toInt()) {
            2 -> invokeComposable({ show { RationaleScreen(activity) } }, composer)
            else -> throw IllegalArgumentException("RationaleContent kind $kind")
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RationaleScreen(activity: ComponentActivity) {
    // Each map value is cast to a list, and a value that is not a List throws ClassCastException
    // during composition. Groups appear in the map's iteration order.
    val groups = HealthDataRequirements.requirementsByDevice.values.map { it as List<*> }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.health_data_title)) },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            groups.forEachIndexed { index, group ->
                if (index > 0) {
                    // A divider goes before every group but the first, so three groups give two
                    // dividers; an empty group after the first still adds its divider.
                    item { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
                }
                // Each element is cast to DataPermission and gets one row; no key is given, so
                // rows are identified by their position.
                items(group.map { it as DataPermission }) { permission -> PermissionRow(permission) }
            }
        }
    }
}

/** One permission: its Health Connect permission name (the last part of the permission string) and its note, if any. */
@Composable
private fun PermissionRow(permission: DataPermission) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Only the text after the last dot is shown, so "android.permission.health.READ_STEPS"
        // becomes "READ_STEPS"; a name with no dot is shown whole.
        Text(permission.name.substringAfterLast('.'), style = MaterialTheme.typography.bodyLarge)
        val note = permission.note
        // note is a string resource id; without one the row shows only the name.
        if (note != null) {
            Text(stringResource(note), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
