@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import tech.obdelix.openwatch.R

/**
 * The alarm the alarms page is editing: its place in the list ([index], null for a new alarm) and
 * the alarm as the dialog holds it.
 */
data class AlarmEdit(@JvmField val index: Int?, @JvmField val time: LocalTime2)

/**
 * The WatchAlarms route's body: AlarmsScreen, which takes its view model from the app's graph
 * (DependencyProvider kind 10, which reads the route's deviceId).
 */
class AlarmsRoute : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        invokeComposable({
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                AlarmScreens.AlarmsScreen(null, currentComposer, 0)
            }
        }, composer)
    }
}

/**
 * AlarmEditorContent's column (nt1.g): [content] under [modifier] padded [horizontal] by
 * [vertical] dp, spaced by [arrangement].
 */
object AlarmLayout {
    @JvmStatic
    fun column(modifier: Modifier, arrangement: Arrangement.Vertical, horizontal: Float, vertical: Float,
        content: @Composable ColumnScope.() -> Unit, composer: Composer) {
        invokeComposable({
            Column(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp), arrangement, content = content)
        }, composer)
    }

    /** A time of day in the short style of [locale]. */
    @JvmStatic
    fun format(time: LocalTime2, locale: Locale): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale).format(LocalTime.of(time.hour, time.minute))
}

/**
 * The alarm list (AlarmEditHandler kind 1, AlarmEditorContent's column): one row per alarm (its
 * switch calls onSetEnabled(index, on), a click opens it in the dialog), the add action (a new
 * alarm at 07:00, on, every day off) and, when given, the send action while a watch is known and free.
 */
class AlarmEditHandler(
    @JvmField val send: SendState,
    @JvmField val onSave: Function1<Any?, Any?>,
    @JvmField val onSend: Function0<Any?>?,
    @JvmField val onSetEnabled: Function2<Any?, Any?, Any?>,
    @JvmField val kind: Byte,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        invokeComposable({
            send.alarms.forEachIndexed { index, alarm ->
                AlarmScreens.AlarmRow(alarm, alarm.enabled, { onSetEnabled.invoke(index, !alarm.enabled) },
                    { onSave.invoke(AlarmEdit(index, alarm)) }, currentComposer, 0)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A new alarm: CallbackAction's default kind (any mode above 3).
                IconButton({ CallbackAction(onSave::invoke, 4).invoke() }) {
                    Icon(Icons.Filled.Add, null)
                }
                if (onSend != null) {
                    IconButton({ onSend.invoke() }, enabled = send.device != null && !send.sending && !send.busy) {
                        Icon(Icons.Filled.Send, null)
                    }
                }
            }
        }, composer)
    }
}

/** AlarmRow's card content: the alarm's time (a click opens it) and its switch. */
class AlarmRowLambda private constructor(
    private val alarm: LocalTime2,
    private val enabled: Boolean,
    private val toggle: Function0<Any?>,
    private val onClick: Function1<Any?, Any?>,
    private val changed: Int,
    private val restart: Boolean,
) : Function2<Composer, Int, Unit> {
    constructor(enabled: Boolean, toggle: Function0<Any?>, alarm: LocalTime2, onClick: Function1<Any?, Any?>) :
        this(alarm, enabled, toggle, onClick, 0, false)

    /** AlarmRow's restart with the caller's arguments. */
    constructor(alarm: LocalTime2, enabled: Boolean, toggle: Function0<Any?>, onClick: Function1<Any?, Any?>, changed: Int) :
        this(alarm, enabled, toggle, onClick, changed, true)

    override fun invoke(composer: Composer, ignored: Int) {
        if (restart) {
            AlarmScreens.AlarmRow(alarm, enabled, toggle, onClick, composer, DurationFactory.updateChangedFlags(changed or 1))
            return
        }
        invokeComposable({
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke(alarm) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Text(AlarmScreens.formatTime(alarm, currentComposer), Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge)
                Switch(enabled, { toggle.invoke() })
            }
        }, composer)
    }
}

/**
 * The alarm dialog's parts, by kind: 26 its dismiss button (delete for a stored alarm, which
 * closes the dialog, else a plain close), 27 its text (the picked time; a click opens the time
 * picker), 28 the time picker's confirm (the picked hour and minute into the dialog's alarm).
 */
class PairingTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            when (kind.toInt()) {
                26 -> {
                    val alarm = first as AlarmEdit
                    if (alarm.index != null) {
                        IconButton({ (second as Function0<Any?>).invoke() }) { Icon(Icons.Filled.Delete, null) }
                    } else {
                        TextButton({ (third as Function0<Any?>).invoke() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) }
                    }
                }
                27 -> {
                    val picked = first as MutableState<LocalTime2>
                    val editing = second as MutableState<Boolean>
                    Text(AlarmLayout.format(picked.value, third as Locale), Modifier.clickable { editing.value = true },
                        style = MaterialTheme.typography.displaySmall)
                }
                28 -> {
                    val picked = first as MutableState<LocalTime2>
                    val state = second as TimePickerState
                    val editing = third as MutableState<Boolean>
                    TextButton({
                        val a = picked.value
                        picked.value = LocalTime2(state.hour, state.minute, a.days, a.enabled, a.alertMode, a.flag, a.option)
                        editing.value = false
                    }) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
                }
                else -> throw IllegalArgumentException("PairingTask kind $kind")
            }
        }, composer)
    }
}

/** The alarm dialog's title (PointerLambda kind 11): the time label. */
object AlarmDialogParts {
    @JvmStatic
    fun title(composer: Composer) {
        invokeComposable({ Text(androidx.compose.ui.res.stringResource(R.string.settings_watch_alarms_time)) }, composer)
    }

    /** The time picker (TimeFormatUtil.render): TimePicker(state, modifier). */
    @JvmStatic
    fun timePicker(state: TimePickerState, modifier: Modifier, composer: Composer) {
        invokeComposable({ TimePicker(state, modifier) }, composer)
    }
}

/** The alarms page's edit holder (StateClearer kind 11): the dialog's alarm, or null to close it. */
class StateClearer(@JvmField val state: State<*>, @JvmField val kind: Byte) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        (state as MutableState<Any?>).value = p1
        return Unit
    }
}

/** Closes the time picker (kind 16): its flag goes back to false. */
class StateSetter(@JvmField val state: State<*>, @JvmField val kind: Byte) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        (state as MutableState<Boolean>).value = false
        return Unit
    }
}

/** The time picker's dismiss button (kind 3): closes the picker. */
class SetterLambda(@JvmField val state: State<*>, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            TextButton({ (state as MutableState<Boolean>).value = false }) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) }
        }, composer)
    }
}

/**
 * A merged action class; kind 23 is the alarm dialog's delete: the stored alarm at the edit's
 * index goes, then the dialog closes. (Other kinds, e.g. SegmentBuffer's 16, are not in the build.)
 */
class AlarmDeleteHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte,
) : Function0<Any?> {
    override fun invoke(): Any {
        if (kind.toInt() != 23) throw IllegalArgumentException("AlarmDeleteHandler kind $kind")
        (first as AlarmEdit).index?.let { (second as Function1<Any?, Any?>).invoke(it) }
        (third as Function1<Any?, Any?>).invoke(null)
        return Unit
    }
}

/** AlarmTimeDialog's restart with the caller's arguments. */
class AlarmTimeDialogRestart(
    private val alarm: AlarmEdit,
    private val onDismiss: Function0<Any?>,
    private val onConfirm: Function1<Any?, Any?>,
    private val onDelete: Function0<Any?>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        AlarmScreens.AlarmTimeDialog(alarm, onDismiss, onConfirm, onDelete, composer, DurationFactory.updateChangedFlags(changed or 1))
}

/** AlarmEditorContent's restart with the caller's arguments. */
class AlarmEditLambda(
    private val send: SendState,
    private val uiAlarm: AlarmEdit?,
    private val onSave: Function1<Any?, Any?>,
    private val onSetEnabled: Function2<Any?, Any?, Any?>,
    private val onSetTime: Function2<Any?, Any?, Any?>,
    private val onDelete: Function1<Any?, Any?>,
    private val onSend: Function0<Any?>?,
    private val modifier: Modifier?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        AlarmScreens.AlarmEditorContent(send, uiAlarm, onSave, onSetEnabled, onSetTime, onDelete, onSend, modifier, composer,
            DurationFactory.updateChangedFlags(changed or 1))
}

/**
 * The confirm label of the dialogs LabelContentLambda's kinds build (StateFlowFactory.EMPTY_CONTENT,
 * CloseableUtils.EMPTY_CONTENT, ConversionUtils.DEFAULT_LAMBDA): the code gives no text of its own.
 */
object DialogLabels {
    @JvmField
    val ok: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }

    /** A button that reads something again, where the code gives no label: the refresh icon. */
    @JvmField
    val reload: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { Icon(Icons.Filled.Refresh, null) }
}
