/*
 * Dispatches one Function1 call to one of many unrelated actions, chosen by the byte mode fixed at
 * construction and applied to the receiver this.i inherited from FunctionReferenceImpl. Text modes
 * replace one argument of a view model's state through compare-and-set retry loops. Boolean modes
 * persist a preference and then mirror it into the screen state. Numeric modes wrap a double in a
 * measurement value, and the key-event mode turns a key press into a text edit or a key command.
 * Several modes delegate to dedicated action classes, and the lowest four read results out of
 * Health Connect aggregate responses.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.SharedPreferences;
import android.health.connect.AggregateRecordsGroupedByPeriodResponse;
import android.health.connect.AggregateRecordsResponse;
import android.health.connect.datatypes.AggregationType;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One callable whose behaviour is chosen by mode. this.i holds the object each mode casts and acts
 * on, so a mode and its receiver type must match or invoke fails with a ClassCastException.
 */
public final class ActionRunner extends FunctionReferenceImpl implements Function1 {
    /**
     * Because this is a byte, invoke can see values from -128 to 127, but only 0 to 28 have their
     * own case; every other value runs the default branch.
     */
    public final byte mode;

    /**
     * mode is fixed for the life of the instance and is the only thing that selects the branch
     * taken in invoke.
     */
    public ActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    /**
     * Runs the action for this mode on its single argument. Most modes return Unit.INSTANCE. The key-event
     * mode returns whether the event was consumed, and the numeric and aggregate modes return the
     * value they build or look up.
     */
    @Override
    public final Object invoke(Object object) {
        // Only the key-event mode uses n: it becomes 1 when the event counts as consumed and is
        // returned as a Boolean.
        int n = 0;
        switch (this.mode) {
            // Any mode without its own case lands here, including every value above 28 and every
            // negative byte, and sets the dialog state's string argument through copy.
            default: {
                String string = (String) object;
                NotificationDialogViewModel viewModel = (NotificationDialogViewModel) this.i;
                MutableStateFlow uiState = viewModel.uiState;
                Object value;
                // getValue and compareAndSet repeat until no other writer changed uiState in
                // between, so a concurrent update is never overwritten with a stale copy; the
                // condition does all the work, which is why the loop body is empty.
                while (!uiState.compareAndSet(value = uiState.getValue(), NotificationDialogState.copy((NotificationDialogState) value, null, string, null, 13))) {
                }
                return Unit.INSTANCE;
            }
            case 28: {
                String string = (String) object;
                NotificationDialogViewModel viewModel = (NotificationDialogViewModel) this.i;
                MutableStateFlow uiState = viewModel.uiState;
                Object value;
                // This uses the same retry pattern as the default branch, but the string goes into
                // copy's first argument instead of its second, so mode 28 and the default edit
                // different arguments.
                while (!uiState.compareAndSet(value = uiState.getValue(), NotificationDialogState.copy((NotificationDialogState) value, string, null, null, 14))) {
                }
                return Unit.INSTANCE;
            }
            case 27:
            case 26:
            case 25:
                // Modes 25 to 27 build a new NotificationSettingAction on every call, passing on
                // the same arity, receiver, name, signature and mode, and forward the argument to
                // it.
                return new NotificationSettingAction(getArity(), this.i, GarminNotificationViewModel.class, getName(), getSignature(), 0, this.mode).invoke(object);
            case 24:
                // Modes 22 to 24 cast the receiver to ScalesViewModel and forward the argument to
                // a freshly built action object each time.
                return new WatchEnabledAction((ScalesViewModel) this.i).invoke(object);
            case 23:
                return new WatchIntervalAction((ScalesViewModel) this.i).invoke(object);
            case 22:
                return new WatchRenameAction((ScalesViewModel) this.i).invoke(object);
            case 21:
                return new AlarmDeleteAction(getArity(), this.i, AlarmViewModel.class, getName(), getSignature(), 0, this.mode).invoke(object);
            case 20: {
                // The argument may be any Number, because doubleValue widens ints and longs;
                // passing 70 gives the same result as 70.0.
                double d = ((Number) object).doubleValue();
                return EnergyCompanion.create(d);
            }
            case 19: {
                KeyEvent event = ((gv1) object).a;
                su3 input = (su3) this.i;
                kw3 selection = input.f;
                boolean editable = input.d;
                q00 command;
                // Only key-down events (action 0, KeyEvent.ACTION_DOWN) whose Unicode character is
                // not a control character can produce text; every other event goes to the
                // key-command path below.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    la0 deadKeys = input.i;
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    // getUnicodeChar sets the top bit, KeyCharacterMap.COMBINING_ACCENT, for a
                    // dead key, so the accent is stored with that bit masked off and no command is
                    // produced for this event.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // remember the dead key and wait for the next character
                        deadKeys.a = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        // The next printable key consumes a pending accent whether or not the two
                        // combine.
                        Integer pending = deadKeys.a;
                        if (pending != null) {
                            deadKeys.a = null;
                            // For example, a pending acute accent followed by e gives é. If
                            // getDeadChar returns 0 because the pair has no combined form, the
                            // plain character is typed and the accent is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // appendCodePoint also handles characters outside the Basic Multilingual
                        // Plane, writing a surrogate pair when needed.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        command = new q00(text, 1);
                    } else {
                        command = null;
                    }
                } else {
                    command = null;
                }
                if (command != null) {
                    // When the input is not editable, a text command is dropped and the event
                    // reports not consumed, without trying the key-command path.
                    if (editable) {
                        input.a(CollectionsKt.listOf(command));
                        selection.a = null;
                        n = 1;
                    }
                } else if (hj0.D(event) == 2) {
                    fv1 keyCommand = pz2.l.r(event);
                    // A command whose h flag is set runs only on editable input; otherwise the
                    // event stays unconsumed.
                    if (keyCommand != null && (!keyCommand.h || editable)) {
                        Ref.BooleanRef consumed = new Ref.BooleanRef();
                        // consumed starts true and is handed to the action, so its value after k
                        // runs is what gets returned.
                        consumed.element = true;
                        j2 action = new j2(keyCommand, input, consumed, (byte) 21);
                        rv3 current;
                        wu3 prepared = new wu3(current = input.c, input.g, input.a.d(), selection);
                        action.k(prepared);
                        // The updated value is published through input.j only when either compared
                        // field differs from current, so a command that changed nothing triggers
                        // no update.
                        if (!lw3.b(prepared.f, current.b) || !ot1.p(prepared.g, current.a)) {
                            input.j.k(rv3.a(current, prepared.g, prepared.f, 4));
                        }
                        input.h.e = true;
                        n = consumed.element ? 1 : 0;
                    }
                }
                return n != 0;
            }
            case 18: {
                Function1 callback = (Function1) object;
                ((SessionRegistry) this.i).callbacks.register(callback);
                return Unit.INSTANCE;
            }
            case 17: {
                long position = ((wi2) object).a;
                RecordingViewModel viewModel = (RecordingViewModel) this.i;
                // If the lookup yields no session the call does nothing; otherwise a RetryFlowJob
                // for this position is launched in the scope that D0 returns.
                RecordSession session = (RecordSession) h9.x(viewModel, SessionSelector.INSTANCE);
                if (session != null) {
                    SessionCallback callback = new SessionCallback(viewModel, position);
                    Coroutines.launch(viewModel.D0(), null, null, new RetryFlowJob(viewModel, position, session, callback, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                double d = ((Number) object).doubleValue();
                // Modes 14 to 16 build through MeasurementCompanion.create and modes 11 to 13
                // construct a Measurement directly; the cases within each group are identical.
                return MeasurementCompanion.create(d);
            }
            case 15: {
                double d = ((Number) object).doubleValue();
                return MeasurementCompanion.create(d);
            }
            case 14: {
                double d = ((Number) object).doubleValue();
                return MeasurementCompanion.create(d);
            }
            case 13: {
                double d = ((Number) object).doubleValue();
                return new Measurement(d);
            }
            case 12: {
                double d = ((Number) object).doubleValue();
                return new Measurement(d);
            }
            case 11: {
                double d = ((Number) object).doubleValue();
                return new Measurement(d);
            }
            case 10: {
                Boolean enabled = (Boolean) object;
                boolean booleanValue = enabled;
                HealthSettingsViewModel viewModel = (HealthSettingsViewModel) this.i;
                // The preference is written with apply, so the disk write happens asynchronously.
                // The in-memory flow and the screen state are then updated so that observers see
                // the new value without rereading preferences.
                SharedPreferences.Editor editor = viewModel.settings.prefs.edit();
                editor.putBoolean("write_sleep_beside_others", booleanValue);
                editor.apply();
                viewModel.settings.writeSleepBesideOthers.setValue(enabled);
                MutableStateFlow state = viewModel.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(), HealthSettingsState.copy((HealthSettingsState) value, false, false, false, booleanValue, 23))) {
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean enabled = (Boolean) object;
                boolean booleanValue = enabled;
                HealthSettingsViewModel viewModel = (HealthSettingsViewModel) this.i;
                SharedPreferences.Editor editor = viewModel.settings.prefs.edit();
                editor.putBoolean("write_respiratory_rate", booleanValue);
                editor.apply();
                viewModel.settings.writeRespiratoryRate.setValue(enabled);
                MutableStateFlow state = viewModel.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(), HealthSettingsState.copy((HealthSettingsState) value, false, false, booleanValue, false, 27))) {
                }
                return Unit.INSTANCE;
            }
            case 8: {
                boolean booleanValue = (Boolean) object;
                HealthSettingsViewModel viewModel = (HealthSettingsViewModel) this.i;
                // Mode 8 persists the flag through setHealthConnectSyncEnabled instead of using an
                // editor here, then mirrors it into the screen state.
                viewModel.settings.setHealthConnectSyncEnabled(booleanValue);
                MutableStateFlow state = viewModel.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(), HealthSettingsState.copy((HealthSettingsState) value, booleanValue, false, false, false, 30))) {
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String string = (String) object;
                AddScalesViewModel viewModel = (AddScalesViewModel) this.i;
                MutableStateFlow formState = viewModel.formState;
                Object value;
                // Modes 7 and 6 each update one text argument of the add-scales form with the
                // retry loop, and differ only in which copy argument receives the string.
                while (!formState.compareAndSet(value = formState.getValue(), AddScalesFormState.copy((AddScalesFormState) value, null, false, false, null, false, false, null, string, null, false, false, 1919))) {
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String string = (String) object;
                AddScalesViewModel viewModel = (AddScalesViewModel) this.i;
                MutableStateFlow formState = viewModel.formState;
                Object value;
                while (!formState.compareAndSet(value = formState.getValue(), AddScalesFormState.copy((AddScalesFormState) value, null, false, false, null, false, false, null, null, string, false, false, 1279))) {
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String string = (String) object;
                SyncViewModel viewModel = (SyncViewModel) this.i;
                // For example, "  Kitchen " is stored as "Kitchen", while input that trims to an
                // empty string changes nothing.
                String trimmed = StringsKt.trim(string).toString();
                if (trimmed.length() != 0) {
                    ScaleListenerController controller = viewModel.deviceRepository;
                    SyncStatusTracker store = controller.store;
                    SharedPreferences.Editor editor = store.prefs.edit();
                    editor.putString("name", trimmed);
                    editor.apply();
                    // The store is refreshed only after the edit has been applied.
                    store.refresh();
                    PairedScale scale = controller.currentScale();
                    // Without a current scale only the stored name changes; with one, the BLE
                    // repository is also updated for that scale's deviceName with the trimmed
                    // name.
                    if (scale != null) {
                        BleDeviceRepository.updateDevice$default(controller.bleRepository, scale.deviceName, trimmed, null, null, 252);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String string = (String) object;
                SyncViewModel viewModel = (SyncViewModel) this.i;
                Object marker = SyncStatusTracker.marker;
                byte[] bindKey = BindKeyParser.toBindKeyData(string);
                // When the text does not parse, the stored key is left alone and only the UI state
                // changes, through a copy that passes true where the success branch passes false.
                if (bindKey == null) {
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(), ScaleDeviceLocalState.copy((ScaleDeviceLocalState) value, false, false, null, null, null, false, true, 191))) {
                    }
                } else {
                    SyncStatusTracker store = viewModel.deviceRepository.store;
                    // Holding the store's lock keeps the length check, preference write, in-memory
                    // key and refresh together against other code that synchronizes on the same
                    // store.
                    synchronized (store) {
                        // The key must be exactly 16 bytes; any other length throws
                        // IllegalArgumentException out of invoke before anything is written.
                        if (bindKey.length != 16) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        SharedPreferences.Editor editor = store.prefs.edit();
                        // The key is saved encrypted, any earlier key_rejected flag is cleared,
                        // and a copy of the array is kept so that later writes to bindKey do not
                        // reach the store.
                        editor.putString("bind_key", store.encrypt(bindKey));
                        editor.remove("key_rejected");
                        editor.apply();
                        store.key = Arrays.copyOf(bindKey, bindKey.length);
                        store.refresh();
                    }
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(), ScaleDeviceLocalState.copy((ScaleDeviceLocalState) value, false, false, null, null, null, false, false, 159))) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Modes 0 to 3 read results for the AggregationType argument. Even modes return
                // the value from get and odd modes return the data origins; modes 2 and 3 use a
                // response grouped by period, and modes 0 and 1 use an ungrouped one.
                return ((AggregateRecordsGroupedByPeriodResponse) this.i).getDataOrigins((AggregationType) object);
            }
            case 2: {
                return ((AggregateRecordsGroupedByPeriodResponse) this.i).get((AggregationType) object);
            }
            case 1: {
                return ((AggregateRecordsResponse) this.i).getDataOrigins((AggregationType) object);
            }
            case 0:
        }
        // Mode 0 has an empty case, so it leaves the switch and reaches this return; every other
        // mode has already returned inside the switch.
        return ((AggregateRecordsResponse) this.i).get((AggregationType) object);
    }
}
