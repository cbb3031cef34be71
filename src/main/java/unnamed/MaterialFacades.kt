package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * material3 calls whose JVM names are mangled (they take Color or Dp), in the forms the app's
 * Java code calls them: packed colours as longs (0 or a set mask bit: the default), then the
 * composer and the flags. Slots arrive as the composable lambdas the callers remember.
 */
object MaterialFacades {
    private fun color(packed: Long, defaulted: Boolean, default: Color) =
        if (defaulted || packed == 0L) default else Color(packed.toULong())

    /**
     * AlertDialog. [default] has material3's bits: 2 modifier, 4 icon, 7 shape, 8-11 the colours,
     * 13 properties (the tonal elevation, bit 12, is never passed and stays at its default).
     */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier?,
        dismissButton: (@Composable () -> Unit)?, icon: (@Composable () -> Unit)?,
        title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?, shape: Shape?,
        containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: DialogProperties?, composer: Composer, changed: Int, default: Int,
    ) {
        fun set(bit: Int) = default and (1 shl bit) != 0
        invokeComposable({
            AlertDialog(
                onDismissRequest, confirmButton,
                modifier = if (set(2) || modifier == null) Modifier else modifier,
                dismissButton = dismissButton, icon = if (set(4)) null else icon, title = title, text = text,
                shape = if (set(7) || shape == null) AlertDialogDefaults.shape else shape,
                containerColor = color(containerColor, set(8), AlertDialogDefaults.containerColor),
                iconContentColor = color(iconContentColor, set(9), AlertDialogDefaults.iconContentColor),
                titleContentColor = color(titleContentColor, set(10), AlertDialogDefaults.titleContentColor),
                textContentColor = color(textContentColor, set(11), AlertDialogDefaults.textContentColor),
                properties = if (set(13) || properties == null) DialogProperties() else properties,
            )
        }, composer)
    }

    /**
     * Scaffold; null slots, a null modifier or insets and zero colours take Scaffold's defaults.
     * [content] is the `(PaddingValues) -> Unit` composable lambda (a Java caller casts the
     * remembered lambda to Function3: Kotlin's cast would check the lambda's first arity, 2).
     */
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: (@Composable () -> Unit)?, bottomBar: (@Composable () -> Unit)?,
        snackbarHost: (@Composable () -> Unit)?, floatingActionButton: (@Composable () -> Unit)?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
        contentWindowInsets: WindowInsets?, content: @Composable (PaddingValues) -> Unit, composer: Composer,
    ) {
        invokeComposable({
            val container = color(containerColor, false, MaterialTheme.colorScheme.background)
            Scaffold(
                modifier = modifier ?: Modifier, topBar = topBar ?: {}, bottomBar = bottomBar ?: {},
                snackbarHost = snackbarHost ?: {}, floatingActionButton = floatingActionButton ?: {},
                floatingActionButtonPosition = listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)
                    .firstOrNull { floatingActionButton != null && it.hashCode() == floatingActionButtonPosition } ?: FabPosition.End,
                containerColor = container,
                contentColor = color(contentColor, false, contentColorFor(container)),
                contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
                content = content,
            )
        }, composer)
    }

    /** Surface(modifier) { content() } with its default shape, colours and elevation. */
    @JvmStatic
    fun surface(modifier: Modifier?, content: @Composable () -> Unit, composer: Composer) {
        invokeComposable({ Surface(modifier ?: Modifier, content = content) }, composer)
    }

    /**
     * The app's settings card: a medium-shaped Surface whose colour follows the content's tone
     * (neutral or none: the surface variant; accent: the primary container; error: the error
     * container; metric: the secondary container), with [content] inside.
     */
    @JvmStatic
    fun settingsCard(modifier: Modifier?, tone: ContentTone?, content: @Composable () -> Unit, composer: Composer) {
        invokeComposable({
            val scheme = MaterialTheme.colorScheme
            val container = when (tone) {
                ContentTone.Accent -> scheme.primaryContainer
                ContentTone.Error -> scheme.errorContainer
                ContentTone.Metric -> scheme.secondaryContainer
                else -> scheme.surfaceVariant
            }
            Surface(
                (modifier ?: Modifier).fillMaxWidth(), shape = MaterialTheme.shapes.medium,
                color = container, contentColor = contentColorFor(container), content = content,
            )
        }, composer)
    }

    /**
     * The app's switch row: title and optional body on the left, a Switch on the right that calls
     * [onCheckedChange]; [disabled] turns the switch off for input. [contentPadding] null: 16 dp across, 8 dp down.
     */
    @JvmStatic
    fun switchRow(
        title: String, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, body: String?,
        disabled: Boolean, contentPadding: PaddingValues?, composer: Composer,
    ) {
        invokeComposable({
            Row(
                (modifier ?: Modifier).fillMaxWidth()
                    .padding(contentPadding ?: PaddingValues(horizontal = 16.dp, vertical = 8.dp)),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.bodyLarge)
                    if (!body.isNullOrEmpty()) {
                        Text(
                            body, style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                Switch(checked, onCheckedChange, enabled = !disabled)
            }
        }, composer)
    }

    /**
     * The time picker dialog: an AlertDialog with the confirm and dismiss buttons whose body is
     * the picker [content].
     */
    @JvmStatic
    fun timePickerDialog(
        onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit,
        dismissButton: (@Composable () -> Unit)?, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
        composer: Composer,
    ) {
        invokeComposable({
            AlertDialog(onDismissRequest, confirmButton, dismissButton = dismissButton, text = { Column(content = content) })
        }, composer)
    }

    /**
     * The app's settings link row: [title] over [body], the whole row clickable, calling
     * [onClick] (16 dp across, 12 dp down).
     */
    @JvmStatic
    fun settingsRow(title: String, body: String?, onClick: () -> Unit, composer: Composer) {
        invokeComposable({
            Column(
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                if (!body.isNullOrEmpty()) {
                    Text(
                        body, style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }, composer)
    }
}
