package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.res.Configuration;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.os.ConfigurationCompat;
import android.text.format.DateFormat;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

/**
 * The Garmin alarms page's composables (moved from ScreenHelpers): the page on its view model, the editor (the alarm list and
 * its actions, then the time dialog while an alarm is edited), one alarm's row and the dialog.
 */
public final class AlarmScreens {
    private AlarmScreens() {
    }

    public static final void AlarmTimeDialog(AlarmEdit alarm, Function0 onDismiss, Function1 onConfirm, Function0 onDelete, Composer c, int changed) {
        c.startRestartGroup(588514603);
        // Each parameter takes a group of the flag word. A true c.h result sets the higher value
        // of its pair (4, 32, 256, 2048) and a false one sets the lower. Mask 0x493 keeps bit 0
        // plus each group's lower value. It equals 1170 only when bit 0 is clear and every group
        // holds its lower value, and that is the one case that reaches c.skipToGroupEnd().
        int i = changed | (c.changedInstance(alarm) ? 4 : 2) | (c.changedInstance(onDismiss) ? 32 : 16) | (c.changedInstance(onConfirm) ? 256 : 128)
                | (c.changedInstance(onDelete) ? 2048 : 1024);
        if ((i & 0x493) != 1170 || !c.getSkipping()) {
            boolean alarmChanged = c.changed(alarm);
            Object timeValue = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The wheel state is rebuilt from alarm.time whenever c.changed(alarm) is true, so a
            // different alarm resets the picked time. The editing flag below is created once and
            // survives alarm changes.
            if (alarmChanged || timeValue == empty) {
                timeValue = SnapshotStateKt.mutableStateOf(alarm.time, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(timeValue);
            }
            State wheelPickerState = (State) timeValue;
            Object editingValue = c.rememberedValue();
            if (editingValue == empty) {
                editingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(editingValue);
            }
            State editing = (State) editingValue;
            Locale locale = ConfigurationCompat.getLocales((Configuration) c.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).get(0);
            f22.b(onDismiss, f22.i0(-1009616925, new LabelContentLambda(onConfirm, wheelPickerState, (byte) 2), c), null,
                    f22.i0(-1620885983, new PairingTask(alarm, onDelete, onDismiss, (byte) 26), c), null,
                    f22.i0(2062812255, new PointerLambda(alarm, (byte) 11), c),
                    f22.i0(1757177726, new PairingTask(wheelPickerState, editing, locale, (byte) 27), c), null, 0L, 0L,
                    0L, 0L, null, c, i >> 3 & 0xe | 0x1b0c30, 16276);
            if ((Boolean) editing.getValue()) {
                c.startReplaceGroup(386004974);
                // The second picker starts from the hour and minute currently held in the wheel
                // state. It follows the device's 12/24-hour setting.
                TimePickerState timePickerState = TimePickerKt.rememberTimePickerState(((LocalTime2) wheelPickerState.getValue()).hour,
                        ((LocalTime2) wheelPickerState.getValue()).minute,
                        DateFormat.is24HourFormat((Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext())), c, 0, 0);
                Object dismissValue = c.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateSetter(editing, (byte) 16);
                    c.updateRememberedValue(dismissValue);
                }
                dt3.b((Function0) dismissValue, f22.i0(598478391, new PairingTask(wheelPickerState, timePickerState, editing, (byte) 28), c),
                        f83.l, null, null, f22.i0(-1323854532, new SetterLambda(editing, (byte) 3), c), null, 0L,
                        f22.i0(-41060913, new ComposableBarContent(timePickerState, (byte) 0), c), c, 806879670);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(387059191);
                c.endReplaceGroup();
            }
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda gets the caller's changed, not the merged i, so a re-run probes the
            // arguments afresh.
            endRestartGroup.updateScope(new AlarmTimeDialogRestart(alarm, onDismiss, onConfirm, onDelete, changed));
        }
    }

    public static final void AlarmRow(LocalTime2 alarm, boolean enabled, Function0 toggle, Function1 onClick, Composer c, int changed) {
        c.startRestartGroup(525608854);
        int i = changed | (c.changedInstance(alarm) ? 4 : 2) | (c.changed(enabled) ? 32 : 16) | (c.changedInstance(toggle) ? 256 : 128)
                | (c.changedInstance(onClick) ? 2048 : 1024);
        if ((i & 0x493) != 1170 || !c.getSkipping()) {
            FlowUtils.SettingsCard(null, 0L, null, 0L, null, null,
                    f22.i0(-100191373, new AlarmRowLambda(enabled, toggle, alarm, onClick), c), c, 12582912, 127);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AlarmRowLambda(alarm, enabled, toggle, onClick, changed));
        }
    }

    public static final void AlarmsScreen(AlarmViewModel vm, Composer c, int changed) {
        c.startRestartGroup(-65203184);
        int i = changed | 2;
        AlarmViewModel viewModel;
        if ((i & 3) != 2 || !c.getSkipping()) {
            c.startDefaults();
            // The vm argument is used only when bit 0 of changed is set and c.getDefaultsInvalid() is false.
            // Otherwise the view model is fetched through the store owner.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                viewModel = vm;
            } else {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(c, 0);
                // With no owner, this returns before c.endRestartGroup(), so no restart lambda is registered on
                // this path.
                if (owner == null) {
                    v53.i("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = HiltViewModels.hiltFactory(HiltViewModels.defaultFactory(owner), c);
                CreationExtras extras = HiltViewModels.defaultExtras(owner);
                viewModel = (AlarmViewModel) HiltViewModels.viewModel(JvmClassMappingKt.getKotlinClass(AlarmViewModel.class), owner, factory, extras, c);
            }
            c.endDefaults();
            State state = DurationFactory.collectAsState(viewModel.stateFlow, c);
            Object editingValue = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (editingValue == empty) {
                editingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(editingValue);
            }
            State editing = (State) editingValue;
            SendState send = (SendState) state.getValue();
            AlarmEdit uiAlarm = (AlarmEdit) editing.getValue();
            Object editValue = c.rememberedValue();
            if (editValue == empty) {
                editValue = new StateClearer(editing, (byte) 11);
                c.updateRememberedValue(editValue);
            }
            Function1 onEdit = (Function1) editValue;
            // Each view model callback is cached. It is rebuilt when c.changedInstance(viewModel) is true or
            // when the slot still holds Composer.Companion.getEmpty().
            boolean changedForEnabled = c.changedInstance(viewModel);
            Object setEnabledValue = c.rememberedValue();
            if (changedForEnabled || setEnabledValue == empty) {
                FunctionReference2 reference = new FunctionReference2(2, viewModel, AlarmViewModel.class, "setEnabled",
                        "setEnabled(IZ)V", 0, (byte) 7);
                c.updateRememberedValue(reference);
                setEnabledValue = reference;
            }
            Function2 setEnabled = (Function2) setEnabledValue;
            boolean changedForSave = c.changedInstance(viewModel);
            Object saveValue = c.rememberedValue();
            if (changedForSave || saveValue == empty) {
                FunctionReference2 reference = new FunctionReference2(2, viewModel, AlarmViewModel.class, "save",
                        "save(Ljava/lang/Integer;Ltech/obdelix/openwatch/devices/garmin/GarminAlarm;)V", 0, (byte) 8);
                c.updateRememberedValue(reference);
                saveValue = reference;
            }
            Function2 onSave = (Function2) saveValue;
            boolean changedForDelete = c.changedInstance(viewModel);
            Object deleteValue = c.rememberedValue();
            if (changedForDelete || deleteValue == empty) {
                AlarmDeleteAction reference = new AlarmDeleteAction(1, viewModel, AlarmViewModel.class, "delete", "delete(I)V", 0,
                        (byte) 21);
                c.updateRememberedValue(reference);
                deleteValue = reference;
            }
            Function1 onDelete = (Function1) deleteValue;
            boolean changedForSend = c.changedInstance(viewModel);
            Object sendValue = c.rememberedValue();
            if (changedForSend || sendValue == empty) {
                // No send: WatchActionTask kind 9 (ScreenHelpers.AlarmSend) waits on the alarm message layout the code doesn't give.
                Object reference = null;
                c.updateRememberedValue(reference);
                sendValue = reference;
            }
            // onEdit, which writes the local editing state, goes into AlarmEditorContent's onSave
            // slot.
            AlarmEditorContent(send, uiAlarm, onEdit, setEnabled, onSave, onDelete, (Function0) sendValue, null, c, 392);
        } else {
            c.skipToGroupEnd();
            viewModel = vm;
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PointerLambda(viewModel, changed, (byte) 12));
        }
    }

    public static final void AlarmEditorContent(SendState send, AlarmEdit uiAlarm, Function1 onSave, Function2 onSetEnabled,
            Function2 onSetTime, Function1 onDelete, Function0 onSend, Modifier outerModifier, Composer c, int changed) {
        c.startRestartGroup(270411432);
        int i = changed | (c.changedInstance(send) ? 4 : 2) | (c.changedInstance(uiAlarm) ? 32 : 16) | (c.changedInstance(onSetEnabled) ? 2048 : 1024)
                | (c.changedInstance(onSetTime) ? 16384 : 8192) | (c.changedInstance(onDelete) ? 131072 : 65536) | (c.changedInstance(onSend) ? 1048576 : 524288)
                | 0xc00000;
        Modifier modifier;
        if ((i & 0x492493) != 4793490 || !c.getSkipping()) {
            ok verticalArrangement = new ok(8.0F, new ThrowHelpers((byte) 0));
            ComposableLambdaImpl content = f22.i0(-791314261, new AlarmEditHandler(send, onSave, onSend, onSetEnabled, (byte) 1), c);
            modifier = Modifier.Companion;
            nt1.g(modifier, verticalArrangement, 0.0F, 16.0F, content, c, 24582, 4);
            // The time dialog exists only while uiAlarm is non-null.
            if (uiAlarm == null) {
                c.startReplaceGroup(-1528695468);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1528695467);
                Object dismissValue = c.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (dismissValue == empty) {
                    // This is built only when the slot holds Composer.Companion.getEmpty(), so it keeps the first onSave
                    // it was given.
                    dismissValue = new CallbackAction(onSave::invoke, (byte) 3);
                    c.updateRememberedValue(dismissValue);
                }
                Function0 onSetAlarm = (Function0) dismissValue;
                // This is true when the onSetTime group holds its higher value, which is set above
                // when c.changedInstance(onSetTime) was true. The confirm lambda is rebuilt on that or on a
                // changed uiAlarm. The delete lambda is rebuilt likewise, on uiAlarm or on the
                // onDelete group (131072).
                boolean setTimeChanged = (i & 0xe000) == 16384;
                boolean confirmInvalid = c.changedInstance(uiAlarm) | setTimeChanged;
                Object confirmValue = c.rememberedValue();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new AlarmTimeConfirm(onSetTime, uiAlarm, onSave);
                    c.updateRememberedValue(confirmValue);
                }
                Function1 onConfirm = (Function1) confirmValue;
                boolean deleteInvalid = c.changedInstance(uiAlarm) | (i & 0x70000) == 131072;
                Object deleteValue = c.rememberedValue();
                if (deleteInvalid || deleteValue == empty) {
                    deleteValue = new AlarmDeleteHandler(uiAlarm, onDelete, onSave, (byte) 23);
                    c.updateRememberedValue(deleteValue);
                }
                AlarmTimeDialog(uiAlarm, onSetAlarm, onConfirm, (Function0) deleteValue, c, 0);
                c.endReplaceGroup();
            }
        } else {
            c.skipToGroupEnd();
            modifier = outerModifier;
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AlarmEditLambda(send, uiAlarm, onSave, onSetEnabled, onSetTime, onDelete, onSend,
                    modifier, changed));
        }
    }

    public static final String formatTime(LocalTime2 time, Composer c) {
        // Uses the SHORT localized style in the composition's locale. Seconds never reach the
        // LocalTime, so only hours and minutes appear.
        String formatted = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(ConfigurationCompat.getLocales((Configuration) c.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).get(0))
                .format(LocalTime.of(time.hour, time.minute));
        return formatted;
    }

    /**
     * The alarm time dialog's confirm (StateLambda kind 24, moved here): the picked time goes to
     * onSetTime (arg0) with the edited alarm's (arg2) index, then onSave (arg1) closes the dialog.
     * The picked value is the watch alarm (AlarmViewModel.save takes a LocalTime2); the edited
     * alarm is the dialog's AlarmEdit.
     */
    public static final class AlarmTimeConfirm implements Function1 {
        public final Object arg0;
        public final Object arg2;
        public final Object arg1;

        public AlarmTimeConfirm(Object arg0, Object arg2, Object arg1) {
            this.arg0 = arg0;
            this.arg2 = arg2;
            this.arg1 = arg1;
        }

        @Override
        public final Object invoke(Object p0) {
                    LocalTime2 m = (LocalTime2) p0;
                    Function2 target = (Function2) this.arg0;
                    AlarmEdit key = (AlarmEdit) this.arg2;
                    m.getClass();
                    target.invoke(key.index, m);
                    ((Function1) this.arg1).invoke(null);
                    return Unit.INSTANCE;
        }
    }
}
