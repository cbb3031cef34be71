package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.provider.Settings as AndroidSettings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import tech.obdelix.openwatch.R

/** One of the home page's sections (HomeSectionsContent composes them under their headers). */
interface SectionContent : kotlin.Function<Unit> {
    fun render(composer: Composer, changed: Int)
}

/** A section drawn by a composable block. */
class ComposedSection(private val body: @Composable () -> Unit) : SectionContent {
    override fun render(composer: Composer, changed: Int) = invokeComposable(body, composer)
}

/** A section's title line (Java callers pass the composer; Kotlin ones call the object). */
object SectionHeader {
    @Composable
    operator fun invoke(title: String, modifier: Modifier?) = header(title, modifier, currentComposer, 0)

    @JvmStatic
    fun header(title: String, modifier: Modifier?, composer: Composer, changed: Int) = invokeComposable({
        Text(title, (modifier ?: Modifier).padding(top = 8.dp), style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
    }, composer)
}

/** The home page's card: an icon, a title and a line below it; a click runs [onClick]. */
@Composable
fun HomeCard(icon: ImageVector, title: String, body: String, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable { onClick() }) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null)
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * The home route's page: the sync part (AppHelpers.SyncOnResume: the Health Connect status, the
 * sync switch, refreshed on resume), then the sections (HomeSectionsContent's default tag):
 * the stored watches (each opens its data; the list, and sending a point), the stored scale (its settings; the scales page to add one) with the
 * phone's Bluetooth state (a click opens Bluetooth settings), and the app cards (Health Connect's
 * settings through [onHealthConnect], the settings page).
 */
object HomeScreen {
    @JvmStatic
    fun page(onAction: Function0<*>, onHealthConnect: Function0<*>, navController: NavHostController, composer: Composer) =
        invokeComposable({
            val owner = HiltViewModels.currentOwner(currentComposer)!!
            val factory = ComposeHelpers.rememberViewModelFactory(OwnerDefaults.factorySource(owner), currentComposer)
            // The watch list's model: its state holds the stored watches, its repository the scale.
            val model = ViewModels.resolve(WatchesViewModel::class, owner, factory, OwnerDefaults.defaultExtras(owner), currentComposer)
                as WatchesViewModel
            val state by model.state.collectAsState()
            val stored by model.devices.devicesFlow.collectAsState()
            val scales = (stored as? List<*>).orEmpty().filterIsInstance<AccountItem>().filter { DeviceKind.SCALE == it.kind }
            val context = LocalContext.current
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                AppHelpers.SyncOnResume({ onAction.invoke() }, { onHealthConnect.invoke() }, null, currentComposer, 0)
                val watches = ComposedSection { WatchesSection(state.watches.filterIsInstance<AccountItem>(), navController) }
                val scale = ComposedSection { ScaleSection(scales, navController) }
                val bluetooth = ComposedSection { BluetoothSection(context) }
                HomeSectionsContent(watches, scale, bluetooth, { onHealthConnect.invoke() },
                    { navController.navigate(Settings) }, 1.toByte()).invoke(this, currentComposer, 6)
            }
        }, composer)

    @Composable
    private fun Line(text: String, onClick: (() -> Unit)?) {
        val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable { onClick() } else Modifier.fillMaxWidth()
        Text(text, modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
    }

    @Composable
    private fun WatchesSection(watches: List<AccountItem>, navController: NavHostController) {
        Column {
            if (watches.isEmpty()) {
                Line(stringResource(R.string.settings_watches_empty_title)) { navController.navigate(DevicesRoute) }
            }
            for (watch in watches) {
                Line(watch.name) { navController.navigate(WatchData(watch.id, 1)) }
            }
            Line(stringResource(R.string.settings_watches_add)) { navController.navigate(DevicesRoute) }
            if (watches.isNotEmpty()) {
                Line(stringResource(R.string.settings_watch_point_send)) {
                    navController.navigate(WatchSendPoint(null, null, null, null, false))
                }
            }
        }
    }

    @Composable
    private fun ScaleSection(scales: List<AccountItem>, navController: NavHostController) {
        // Without a scale the intro opens the scales page (to add one); a stored scale opens its settings.
        Column {
            if (scales.isEmpty()) Line(stringResource(R.string.settings_scales_intro)) { navController.navigate(ScalesRoute) }
            for (scale in scales) Line(scale.name) { navController.navigate(ScaleSettingsRoute(scale.id)) }
        }
    }

    /**
     * The phone's Bluetooth, which the scale and the watches need: while it is off, a click opens
     * Bluetooth settings; the state is read again on resume (coming back from those settings).
     */
    @Composable
    private fun BluetoothSection(context: Context) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        var enabled by remember { mutableStateOf(adapter?.isEnabled == true) }
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { enabled = adapter?.isEnabled == true }
        when {
            adapter == null -> Line(stringResource(R.string.settings_scales_unavailable), null)
            !enabled -> Line(stringResource(R.string.settings_scales_bluetooth_off)) {
                context.startActivity(Intent(AndroidSettings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}

/**
 * The vector path builder (Compose's PathBuilder) under the spellings the home page's icons use:
 * relativeX is the builder's xToRelative. ([PathBuilder] in this package is the protobuf writer.)
 */
class IconPath {
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()
    val nodes: List<androidx.compose.ui.graphics.vector.PathNode> get() = path.nodes
    fun moveTo(x: Float, y: Float) = apply { path.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) = apply { path.lineTo(x, y) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun relativeLineTo(dx: Float, dy: Float) = apply { path.lineToRelative(dx, dy) }
    fun relativeHorizontalLineTo(dx: Float) = apply { path.horizontalLineToRelative(dx) }
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun relativeReflectiveCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        apply { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() = apply { path.close() }
}
