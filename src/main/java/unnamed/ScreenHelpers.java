/*
 * Collects static helpers for the watch settings screens: Compose functions that draw status, hint
 * and notification-settings cards, a few forwarders to AlarmScreens and SyncErrorMessages, and
 * plain utilities for wake/sleep run smoothing, per-minute weather series, bit packing, TextView
 * baseline and line-height padding, and blocking on a Future. Each composable follows one
 * restart-group pattern: it builds a dirty bitmask from Composer change checks, skips its body
 * when nothing changed and the composer allows skipping, and registers a lambda through
 * updateScope so the runtime can call it again with the same arguments. NotificationSettingsScreen
 * resolves the notification view model, collects its state flow and hands remembered method
 * references to NotificationSettingsContent, which lays out the cards. The non-Compose helpers
 * share no state and work only on their arguments; smoothWakeRuns rewrites its array in place.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.Pair;
import androidx.compose.runtime.State;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Future;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Abstract and made only of static members, so callers use it without an instance.
 */
public abstract class ScreenHelpers {
    // Moved to AlarmScreens.
    public static final void AlarmTimeDialog(AlarmEdit alarm, Function0 onDismiss, Function1 onConfirm, Function0 onDelete, Composer c, int changed) {
        AlarmScreens.AlarmTimeDialog(alarm, onDismiss, onConfirm, onDelete, c, changed);
    }

    public static final void AlarmRow(LocalTime2 alarm, boolean enabled, Function0 toggle, Function1 onClick, Composer c, int changed) {
        AlarmScreens.AlarmRow(alarm, enabled, toggle, onClick, c, changed);
    }

    /**
     * Wraps a StatusLambda body in a neutral-toned SettingsCard; the card content is rebuilt only
     * when state or onClick differ from the previous composition.
     */
    public static final void StatusCard(StatusState state, Function1 onClick, Composer c, int changed) {
        c.startRestartGroup(1370789461);
        // Each argument owns a bit group: state reports 4 when changed and 2 when not, onClick
        // reports 32 or 16, and the caller's changed bits are merged in.
        int i = (c.changed(state) ? 4 : 2) | changed | (c.changedInstance(onClick) ? 32 : 16);
        // Masking with 0x13 keeps bit 0 plus the low bit of each group; a result of 18 means both
        // arguments are unchanged, so the body can be skipped when the composer allows it.
        if ((i & 0x13) != 18 || !c.getSkipping()) {
            // The key 380771032 identifies this content lambda's group, so it must stay stable
            // across recompositions.
            ComposableLambdaImpl content = f22.i0(380771032, new StatusLambda(state, onClick), c);
            FlowUtils.SettingsCard(null, 0L, ContentTone.Neutral, 0L, null, null, content, c, 12585984, 119);
        } else {
            c.skipToGroupEnd();
        }
        // The returned scope is null when nothing read inside needs recomposing; otherwise a fresh
        // StatusLambda re-invokes this function with the same state, onClick and changed.
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusLambda(state, onClick, changed));
        }
    }

    /**
     * Draws one string resource as label-medium text in the theme's onSurfaceVariant color; only
     * messageRes is tracked for skipping.
     */
    public static final void HintText(int messageRes, int changed, Composer c) {
        c.startRestartGroup(858289019);
        int i = (c.changed(messageRes) ? 4 : 2) | changed;
        if ((i & 3) != 2 || !c.getSkipping()) {
            String text = StringResources_androidKt.stringResource(messageRes, c, 0);
            ProvidableCompositionLocal theme = ThemeHolder.LOCAL_THEME;
            // The theme is read through LOCAL_THEME twice, once for typography and once for
            // colors, so both follow the nearest provided ThemeValues.
            sw3 style = ((ThemeValues) c.consume(theme)).typography.getLabelMedium();
            bw3.b(text, null, ((ThemeValues) c.consume(theme)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0,
                    131066);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ResourceLambda(messageRes, changed, (byte) 0));
        }
    }

    /**
     * Same card pattern as StatusCard with three tracked arguments; ToggleLambda receives state,
     * onText and onClick to build the card body.
     */
    public static final void NotificationFilterCard(ToggleState2 state, Function1 onText, Function1 onClick, Composer c, int changed) {
        c.startRestartGroup(809124505);
        // onClick uses the third group (256 changed, 128 unchanged), so the skip mask 0x93 expects
        // 146 when all three are unchanged.
        int i = (c.changed(state) ? 4 : 2) | changed | (c.changedInstance(onText) ? 32 : 16) | (c.changedInstance(onClick) ? 256 : 128);
        if ((i & 0x93) != 146 || !c.getSkipping()) {
            ComposableLambdaImpl content = f22.i0(-1764278308, new ToggleLambda(state, onText, onClick), c);
            FlowUtils.SettingsCard(null, 0L, ContentTone.Neutral, 0L, null, null, content, c, 12585984, 119);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ToggleLambda(state, onText, onClick, changed));
        }
    }

    /**
     * Unlike NotificationFilterCard, passes no ContentTone and different flag values to
     * SettingsCard, and its click handler takes no argument.
     */
    public static final void NotificationToggleCard(ToggleState2 state, Function1 onText, Function0 onClick, Composer c, int changed) {
        c.startRestartGroup(-1285346743);
        int i = (c.changed(state) ? 4 : 2) | changed | (c.changedInstance(onText) ? 32 : 16) | (c.changedInstance(onClick) ? 256 : 128);
        if ((i & 0x93) != 146 || !c.getSkipping()) {
            FlowUtils.SettingsCard(null, 0L, null, 0L, null, null,
                    f22.i0(-1776832730, new SwitchLambda(state, onText, onClick), c), c, 12582912, 127);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwitchLambda(state, onText, onClick, changed));
        }
    }

    /**
     * Picks one status string and an error flag from SendState, then draws it as small body text
     * colored error or primary; when nothing applies it draws nothing.
     */
    public static final void SendStatusText(SendState send, Composer c, int changed) {
        c.startRestartGroup(505690599);
        int i = changed | (c.changedInstance(send) ? 4 : 2);
        ScopeUpdateScope endRestartGroup;
        if ((i & 3) != 2 || !c.getSkipping()) {
            SendStatus status = send.status;
            Pair pair;
            // Precedence is fixed: an active send wins over a finished status, which wins over
            // busy, which wins over unsent.
            if (send.sending) {
                SendStage stage = send.stage;
                int mapped;
                // A null stage maps to -1 and shows the connecting text, the same as mapped value
                // 2; mapped value 1 shows the sending text.
                if (stage == null) {
                    mapped = -1;
                } else {
                    mapped = WhenMappings.$EnumSwitchMapping$0[stage.ordinal()];
                }
                int statusRes;
                if (mapped != -1) {
                    if (mapped == 1) {
                        statusRes = R.string.settings_watch_alarms_stage_sending;
                    } else {
                        // Any other mapped value goes through ThrowHelpers.fail and leaves without
                        // drawing.
                        if (mapped != 2) {
                            ThrowHelpers.fail();
                            return;
                        }
                        statusRes = R.string.settings_watch_point_stage_connecting;
                    }
                } else {
                    statusRes = R.string.settings_watch_point_stage_connecting;
                }
                Integer num = statusRes;
                pair = new Pair(num, Boolean.FALSE);
            } else if (status != null) {
                SentStatus sent = SentStatus.INSTANCE;
                int statusRes;
                if (status.equals(sent)) {
                    statusRes = R.string.settings_watch_alarms_sent;
                } else if (status instanceof Refused) {
                    // Refused reasons are matched by ordinal: 2 gives the unsupported text, 5 or 9
                    // the not-ready text, and every other ordinal the rejected text; reordering
                    // that enum changes these texts.
                    int ordinal = ((Refused) status).reason.ordinal();
                    statusRes = ordinal != 2
                            ? ordinal != 5 && ordinal != 9 ? R.string.settings_watch_point_failed_rejected
                            : R.string.settings_watch_point_failed_not_ready
                            : R.string.settings_watch_alarms_failed_unsupported;
                } else {
                    statusRes = f22.k0(status);
                }
                Integer num = statusRes;
                // Every finished status except the sent singleton counts as an error, so even the
                // f22.k0 texts are drawn in the error color.
                Boolean failed = !status.equals(sent);
                pair = new Pair(num, failed);
            } else if (send.busy) {
                Integer num = R.string.settings_watch_point_failed_busy;
                pair = new Pair(num, Boolean.FALSE);
            } else {
                // With no send, no status, not busy and nothing unsent, the group is closed here
                // and the function returns before any text is composed.
                if (!send.unsent) {
                    endRestartGroup = c.endRestartGroup();
                    if (endRestartGroup != null) {
                        endRestartGroup.updateScope(new SendStatusLambda(send, changed, (byte) 0));
                    }
                    return;
                }
                Integer num = R.string.settings_watch_alarms_unsent;
                pair = new Pair(num, Boolean.FALSE);
            }
            int statusTextRes = ((Number) pair.getFirst()).intValue();
            boolean isError = (Boolean) pair.getSecond();
            String text = StringResources_androidKt.stringResource(statusTextRes, c, 0);
            ProvidableCompositionLocal theme = ThemeHolder.LOCAL_THEME;
            sw3 style = ((ThemeValues) c.consume(theme)).typography.getBodySmall();
            long textColor;
            // Distinct replace-group keys keep the error and primary branches in separate slot
            // groups, so switching between them does not mix remembered state.
            if (isError) {
                c.startReplaceGroup(637380684);
                textColor = ((ThemeValues) c.consume(theme)).colors.error;
            } else {
                c.startReplaceGroup(637381870);
                textColor = ((ThemeValues) c.consume(theme)).colors.primary;
            }
            c.endReplaceGroup();
            bw3.b(text, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0, 131066);
        } else {
            c.skipToGroupEnd();
        }
        // A (byte) 1 SendStatusLambda marks this normal exit, while the early empty exit above
        // registers a (byte) 0 one.
        endRestartGroup = c.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new SendStatusLambda(send, changed, (byte) 1));
    }

    // Moved to AlarmScreens.
    public static final void AlarmsScreen(AlarmViewModel vm, Composer c, int changed) {
        AlarmScreens.AlarmsScreen(vm, c, changed);
    }

    // Moved to AlarmScreens.
    public static final void AlarmEditorContent(SendState send, AlarmEdit uiAlarm, Function1 onSave, Function2 onSetEnabled,
            Function2 onSetTime, Function1 onDelete, Function0 onSend, Modifier outerModifier, Composer c, int changed) {
        AlarmScreens.AlarmEditorContent(send, uiAlarm, onSave, onSetEnabled, onSetTime, onDelete, onSend, outerModifier, c, changed);
    }

    /**
     * Entry screen for notification settings: resolves the view model, wires its state flow and
     * lifecycle hooks, shows the disclosure card when needed, and passes remembered callbacks to
     * NotificationSettingsContent.
     */
    public static final void NotificationSettingsScreen(GarminNotificationViewModel vm, Composer c, int changed) {
        c.startRestartGroup(-2132967467);
        int i = changed | 2;
        GarminNotificationViewModel viewModel;
        if ((i & 3) != 2 || !c.getSkipping()) {
            c.startDefaults();
            // When bit 1 of changed is set and defaults are still valid, the passed vm is kept;
            // otherwise a view model is fetched from the current ViewModelStoreOwner through the
            // Hilt factory and default extras.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                viewModel = vm;
            } else {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(c, 0);
                // Without a ViewModelStoreOwner the message goes to v53.i and the function
                // returns, so nothing below is composed.
                if (owner == null) {
                    v53.i("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = HiltViewModels.hiltFactory(HiltViewModels.defaultFactory(owner), c);
                CreationExtras extras = HiltViewModels.defaultExtras(owner);
                viewModel = (GarminNotificationViewModel) HiltViewModels.viewModel(JvmClassMappingKt.getKotlinClass(GarminNotificationViewModel.class), owner, factory,
                        extras, c);
            }
            c.endDefaults();
            // state holds the latest value of viewModel.stateFlow; reading it below makes this
            // scope recompose on each new ToggleState2.
            State state = DurationFactory.collectAsState(viewModel.stateFlow, c);
            // Every rememberedValue/updateRememberedValue pair below uses the next slot in order,
            // so these blocks must keep their order; each is rebuilt only when viewModel is a
            // different instance.
            boolean changedForEffect = c.changedInstance(viewModel);
            Object effectValue = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedForEffect || effectValue == empty) {
                effectValue = new ProcessStepLambda(viewModel, null, (byte) 0);
                c.updateRememberedValue(effectValue);
            }
            // The remembered ProcessStepLambda goes to g72.n with Unit as its key, and since Unit
            // never changes, only the view model decides when it is recreated.
            g72.n((Function2) effectValue, c, Unit.INSTANCE);
            j02 event = j02.ON_RESUME;
            boolean changedForResume = c.changedInstance(viewModel);
            Object resumeValue = c.rememberedValue();
            if (changedForResume || resumeValue == empty) {
                resumeValue = new LifecycleHandler(viewModel, (byte) 19);
                c.updateRememberedValue(resumeValue);
            }
            // The ON_RESUME event and a remembered LifecycleHandler for this view model are handed
            // to p62.d.
            p62.d(event, null, (Function0) resumeValue, c, 6);
            // Only while needsDisclosure is true is the card shown, with accept and decline bound
            // to the view model's acceptDisclosure and declineDisclosure methods.
            if (((ToggleState2) state.getValue()).needsDisclosure) {
                c.startReplaceGroup(807829964);
                String titleText = StringResources_androidKt.stringResource(R.string.settings_watch_notifications_disclosure_title, c, 0);
                String bodyText = StringResources_androidKt.stringResource(R.string.settings_watch_notifications_disclosure_body, c, 0);
                boolean changedForAccept = c.changedInstance(viewModel);
                Object acceptValue = c.rememberedValue();
                if (changedForAccept || acceptValue == empty) {
                    NotificationScreenAction reference = new NotificationScreenAction(0, viewModel, GarminNotificationViewModel.class,
                            "acceptDisclosure", "acceptDisclosure()V", 0, (byte) 15);
                    c.updateRememberedValue(reference);
                    acceptValue = reference;
                }
                Function0 onAccept = (Function0) acceptValue;
                boolean changedForDecline = c.changedInstance(viewModel);
                Object declineValue = c.rememberedValue();
                if (changedForDecline || declineValue == empty) {
                    NotificationScreenAction reference = new NotificationScreenAction(0, viewModel, GarminNotificationViewModel.class,
                            "declineDisclosure", "declineDisclosure()V", 0, (byte) 16);
                    c.updateRememberedValue(reference);
                    declineValue = reference;
                }
                WeightScaleUtils.ScaleInfoCard(titleText, bodyText, onAccept, (Function0) declineValue, c, 0);
                c.endReplaceGroup();
            } else {
                // An empty replace group with its own key keeps the slot layout balanced when the
                // disclosure card is absent.
                c.startReplaceGroup(808169197);
                c.endReplaceGroup();
            }
            // The state value is read again here, so the content sees the same snapshot the
            // disclosure check used unless a new value arrived in between.
            ToggleState2 ui = (ToggleState2) state.getValue();
            boolean changedForEnabled = c.changedInstance(viewModel);
            Object enabledValue = c.rememberedValue();
            if (changedForEnabled || enabledValue == empty) {
                NotificationSettingAction reference = new NotificationSettingAction(1, viewModel, GarminNotificationViewModel.class, "setEnabled",
                        "setEnabled(Z)V", 0, (byte) 25);
                c.updateRememberedValue(reference);
                enabledValue = reference;
            }
            Function1 onSetEnabled = (Function1) enabledValue;
            boolean changedForAccess = c.changedInstance(viewModel);
            Object accessValue = c.rememberedValue();
            if (changedForAccess || accessValue == empty) {
                NotificationScreenAction reference = new NotificationScreenAction(0, viewModel, GarminNotificationViewModel.class,
                        "openAccessSettings", "openAccessSettings()V", 0, (byte) 17);
                c.updateRememberedValue(reference);
                accessValue = reference;
            }
            Function0 onOpenAccessSettings = (Function0) accessValue;
            boolean changedForAllowed = c.changedInstance(viewModel);
            Object allowedValue = c.rememberedValue();
            if (changedForAllowed || allowedValue == empty) {
                NotificationSettingAction reference = new NotificationSettingAction(1, viewModel, GarminNotificationViewModel.class,
                        "setOnlyAllowed", "setOnlyAllowed(Z)V", 0, (byte) 26);
                c.updateRememberedValue(reference);
                allowedValue = reference;
            }
            Function1 onSetOnlyAllowed = (Function1) allowedValue;
            boolean changedForHide = c.changedInstance(viewModel);
            Object hideValue = c.rememberedValue();
            if (changedForHide || hideValue == empty) {
                NotificationSettingAction reference = new NotificationSettingAction(1, viewModel, GarminNotificationViewModel.class,
                        "setHideSensitiveContent", "setHideSensitiveContent(Z)V", 0, (byte) 27);
                c.updateRememberedValue(reference);
                hideValue = reference;
            }
            Function1 onSetHideSensitive = (Function1) hideValue;
            boolean changedForSends = c.changedInstance(viewModel);
            Object sendsValue = c.rememberedValue();
            if (changedForSends || sendsValue == empty) {
                FunctionReference2 reference = new FunctionReference2(2, viewModel, GarminNotificationViewModel.class,
                        "setSends", "setSends(Ljava/lang/String;Z)V", 0, (byte) 9);
                c.updateRememberedValue(reference);
                sendsValue = reference;
            }
            // setSends takes a String and a boolean, which is why it is the only reference held as
            // Function2; the modifier is passed as null.
            NotificationSettingsContent(ui, onSetEnabled, onOpenAccessSettings, onSetOnlyAllowed, onSetHideSensitive,
                    (Function2) sendsValue, null, c, 0);
        } else {
            c.skipToGroupEnd();
            viewModel = vm;
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            // The (byte) 17 PointerLambda re-invokes this screen with the resolved viewModel, not
            // necessarily the vm first passed in.
            endRestartGroup.updateScope(new PointerLambda(viewModel, changed, (byte) 17));
        }
    }

    /**
     * Lays out the notification settings in a padded column; the SettingsLambda built here emits
     * the cards from state and the five callbacks.
     */
    public static final void NotificationSettingsContent(ToggleState2 state, Function1 onSetEnabled, Function0 onOpenAccessSettings,
            Function1 onSetOnlyAllowed, Function1 onSetHideSensitive, Function2 onSetSends, Modifier outerModifier, Composer c, int changed) {
        c.startRestartGroup(-571701540);
        int i;
        // Each group is checked only when the caller left it zero, meaning the caller gave no
        // change information for that argument.
        if ((changed & 6) == 0) {
            i = (c.changed(state) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 0x30) == 0) {
            i |= c.changedInstance(onSetEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i |= c.changedInstance(onOpenAccessSettings) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i |= c.changedInstance(onSetOnlyAllowed) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            i |= c.changedInstance(onSetHideSensitive) ? 16384 : 8192;
        }
        // 0x180000 is always set for the modifier group, so outerModifier never affects skipping;
        // that forced bit satisfies the 0x80000 part of the skip mask.
        int dirty = ((0x30000 & changed) == 0 ? i | (c.changedInstance(onSetSends) ? 131072 : 65536) : i) | 0x180000;
        Modifier modifier;
        // 0x92493 takes bit 0 plus one low bit from each of the seven groups; 599186 is the
        // pattern where all six tracked arguments report unchanged.
        if ((0x92493 & dirty) != 599186 || !c.getSkipping()) {
            ba2 companion = Modifier.Companion;
            Modifier modifier2 = nt1.A(companion);
            // Padding is 16 on every side and the vertical arrangement spaces children 8 apart.
            zp2 padding = new zp2(16.0F, 16.0F, 16.0F, 16.0F);
            ok verticalArrangement = new ok(8.0F, new ThrowHelpers((byte) 0));
            // The content lambda is rebuilt when any of the six groups holds its higher value (4,
            // 32, 256, 2048, 16384, 131072) or the slot holds Composer.Companion.getEmpty().
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object value = c.rememberedValue();
            if (invalid != 0 || value == Composer.Companion.getEmpty()) {
                SettingsLambda content = new SettingsLambda(state, onSetEnabled, onOpenAccessSettings, onSetOnlyAllowed,
                        onSetHideSensitive, onSetSends);
                c.updateRememberedValue(content);
                value = content;
            }
            oi0.a(0, 490, null, null, verticalArrangement, null, (Function1) value, c, null, modifier2, padding, false);
            // The restart lambda gets Modifier.Companion when the body ran and outerModifier only
            // when it was skipped.
            modifier = companion;
        } else {
            c.skipToGroupEnd();
            modifier = outerModifier;
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NotificationLambda(state, onSetEnabled, onOpenAccessSettings, onSetOnlyAllowed,
                    onSetHideSensitive, onSetSends, modifier, changed));
        }
    }

    // Moved to AlarmScreens.
    public static final String formatTime(LocalTime2 time, Composer c) {
        return AlarmScreens.formatTime(time, c);
    }

    // Up to three passes: wake runs grow into the following sleep run, and short
    // sleep runs between two long wake runs become wake.
    public static void smoothWakeRuns(char[] asArray) {
        // At most three passes run; each pass splits the array into runs of equal characters,
        // edits it, and the loop ends early when a pass changes nothing.
        for (int pass = 0; pass < 3; pass++) {
            int length = asArray.length;
            ArrayList runs = new ArrayList<>();
            if (1 <= length) {
                int runStart = 0;
                int position = 1;
                while (true) {
                    // A run closes when the scan reaches the end or meets a different character;
                    // an empty array yields no runs, so the first pass changes nothing and the
                    // loop ends.
                    if (position == length || asArray[position] != asArray[runStart]) {
                        runs.add(new CharRun(asArray[runStart], runStart, position - runStart));
                        runStart = position;
                    }
                    if (position == length) {
                        break;
                    }
                    position++;
                }
            }
            Iterator iterator = runs.iterator();
            boolean extended = false;
            int runIndex = 0;
            while (iterator.hasNext()) {
                // runIndex is bumped before the run is handled, so it holds the position of the
                // run after the current one; that following run must be 'S' to be touched.
                runIndex++;
                CharRun run = (CharRun) iterator.next();
                if (run.ch == 'W') {
                    CharRun sandwich = (CharRun) oz.u0(runIndex, runs);
                    if (sandwich == null || sandwich.ch != 'S') {
                        continue;
                    }
                    int runLength = run.length;
                    // A wake run of 15 or more pushes 4 characters into the next sleep run, 10 to
                    // 14 pushes 3, 4 to 9 pushes 1, and under 4 pushes none; e.g. 12 'W' followed
                    // by "SS" turns both into 'W' since min(3, 2) = 2.
                    int lengthOfLeadingEsCount = 4;
                    if (runLength < 15) {
                        lengthOfLeadingEsCount = runLength >= 10 ? 3 : runLength >= 4 ? 1 : 0;
                    }
                    int position = sandwich.start;
                    int end = Math.min(lengthOfLeadingEsCount, sandwich.length) + position;
                    while (position < end) {
                        asArray[position] = 'W';
                        position++;
                        // extended turns true only when a character was actually rewritten, so a
                        // zero push does not force another pass.
                        extended = true;
                    }
                }
            }
            // The runs are rebuilt because the first phase moved run boundaries.
            int length2 = asArray.length;
            ArrayList runs2 = new ArrayList<>();
            if (1 <= length2) {
                int runStart = 0;
                int position = 1;
                while (true) {
                    if (position == length2 || asArray[position] != asArray[runStart]) {
                        runs2.add(new CharRun(asArray[runStart], runStart, position - runStart));
                        runStart = position;
                    }
                    if (position == length2) {
                        break;
                    }
                    position++;
                }
            }
            Iterator iterator2 = runs2.iterator();
            boolean filled = false;
            int index = 0;
            while (iterator2.hasNext()) {
                int nextIndex = index + 1;
                CharRun run = (CharRun) iterator2.next();
                if (run.ch == 'S') {
                    // The current sleep run needs a wake run on each side; boundary runs have no
                    // neighbour on one side and are left as they are.
                    CharRun sandwiched1 = (CharRun) oz.u0(index - 1, runs2);
                    if (sandwiched1 != null) {
                        CharRun sandwiched2 = (CharRun) oz.u0(nextIndex, runs2);
                        if (sandwiched2 != null && sandwiched1.ch == 'W' && sandwiched2.ch == 'W') {
                            int surrounding = Math.min(sandwiched1.length, sandwiched2.length);
                            int runLength = run.length;
                            // The shorter neighbour decides: a sleep run of up to 6 is filled when
                            // both wake runs are at least 10, and one of up to 10 when both are at
                            // least 20; e.g. W×12 S×5 W×15 becomes 32 'W'.
                            if (runLength <= 6 && surrounding >= 10 || runLength <= 10 && surrounding >= 20) {
                                int position = run.start;
                                int endSandwich = runLength + position;
                                for (; position < endSandwich; position++) {
                                    asArray[position] = 'W';
                                }
                                filled = true;
                            }
                        }
                    }
                }
                index = nextIndex;
            }
            if (!extended && !filled) {
                break;
            }
        }
    }

    /**
     * Builds a DomainModel from the model's primary and secondary fields and no others.
     */
    public static final DomainModel asCanonical(ApiModel model) {
        return new DomainModel(model.primary, model.secondary);
    }

    /**
     * Collects paint, text direction, break strategy and hyphenation frequency for a text view;
     * from API 28 the parameters come straight from tf.q.
     */
    public static qw2 textMetricsParams(vi textView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new qw2(tf.q(textView));
        }
        // The paint is copied into a new TextPaint, so later changes to the view's paint do not
        // touch the returned value.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields are always measured left to right, whatever the view's direction
        // setting.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (textView.getInputType() & 0xf) == 3) {
            byte directionality = Character.getDirectionality(
                    tf.f(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0].codePointAt(0));
            textDir = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                    : TextDirectionHeuristics.RTL;
        } else {
            // The cases follow View's text direction constants: 2 any-RTL, 3 LTR, 4 RTL, 5 locale,
            // 6 first-strong LTR (the initial value), 7 first-strong RTL.
            boolean defaultIsRtl = textView.getLayoutDirection() == 1;
            switch (textView.getTextDirection()) {
                case 2:
                    textDir = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDir = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDir = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDir = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                // Other values, such as inherit, fall back on the layout direction: an RTL layout
                // (1) gives first-strong RTL, otherwise first-strong LTR remains.
                default:
                    if (defaultIsRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new qw2(textPaint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * Blocks until the future completes, retrying get after each interrupt and setting the
     * thread's interrupt flag again once a result or failure arrives.
     */
    public static Object awaitUninterruptibly(Future future) {
        try {
            boolean wasInterrupted = false;
            while (true) {
                Object result;
                try {
                    result = future.get();
                } catch (InterruptedException exception) {
                    wasInterrupted = true;
                    continue;
                } catch (Throwable th) {
                    // Failures from get, such as ExecutionException or CancellationException, keep
                    // their type and are thrown after the interrupt flag is restored.
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement only satisfies the compiler's
            // need for a return path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only for the start handle: finds the character rectangle at the handle's mapped offset and,
     * when the state check passes, gives a position-and-size rectangle to state.b.h.
     */
    public static void updateHandleRect(rv3 handle, se0 selected, ew3 textLayoutResult, cw1 density, zv3 state,
            boolean isStartHandle, zi2 textPreparedSelectionState) {
        if (isStartHandle) {
            int offset = textPreparedSelectionState.i(lw3.e(handle.b));
            String unused = iu3.a;
            k13 selectionBounds;
            // An offset inside the text uses that character's box; at the very end the previous
            // character's box is used instead.
            if (offset < textLayoutResult.a.a.i.length()) {
                selectionBounds = textLayoutResult.b(offset);
            } else if (offset != 0) {
                offset--;
                selectionBounds = textLayoutResult.b(offset);
            } else {
                // For empty text (offset 0 with no characters), a box 1 wide at the origin is
                // made, with height taken from the low 32 bits of the size computed from the
                // selection's style values.
                long size = iu3.a((sw3) selected.c, (rc0) selected.d, (vw0) selected.e);
                selectionBounds = new k13(0.0F, 0.0F, 1.0F, (int) (size & 0xffffffffL));
            }
            float top = selectionBounds.b;
            float left = selectionBounds.a;
            // Left and top are packed as raw float bits in the high and low halves of a long and
            // unpacked again, so x equals left and y equals top.
            long converted = (long) Float.floatToRawIntBits(left) << 32
                    | Float.floatToRawIntBits(top) & 0xffffffffL;
            float x = Float.intBitsToFloat((int) (converted >> 32));
            float y = Float.intBitsToFloat((int) (converted & 0xffffffffL));
            long xBits = Float.floatToRawIntBits(x);
            long position = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
            // Width and height come from the box's right minus left and bottom minus top, and are
            // packed the same way, width high, height low.
            float width = selectionBounds.c - left;
            float height = selectionBounds.d - top;
            k13 selectionBoundsUpdated = p62.g(position, (long) Float.floatToRawIntBits(width) << 32
                    | Float.floatToRawIntBits(height) & 0xffffffffL);
            if (ot1.p((zv3) state.a.b.get(), state)) {
                state.b.h(selectionBoundsUpdated);
            }
        }
    }

    // One slot per minute from the first to the last sample; minutes without a sample keep the defaults.
    public static WeatherSeries buildSeries(List samples) {
        // An empty list gives null, so callers must handle a missing series.
        if (samples.isEmpty()) {
            return null;
        }
        LinkedHashMap byMinute = new LinkedHashMap<>();
        // Samples are sorted first and keyed by minute; when two share a minute, the later one in
        // sorted order replaces the earlier value.
        for (MinuteSample sample : (List<MinuteSample>) oz.N0(samples, new SampleSorter((byte) 3))) {
            byMinute.put(sample.time.getEpochSecond() / 60L, sample);
        }
        Set keys = byMinute.keySet();
        Comparable first = oz.F0((Iterable) keys);
        long start = ((Number) first).longValue();
        Set keys2 = byMinute.keySet();
        Comparable last = oz.D0((Iterable) keys2);
        // The span covers every minute between the smallest and largest key; minutes 100 and 103
        // give size 4, with indices 1 and 2 absent.
        int size = (int) (((Number) last).longValue() - start + 1L);
        boolean[] present = new boolean[size];
        MeasureState[] states = new MeasureState[size];
        // Absent minutes keep UNMEASURABLE, Count.DEFAULT, zero for integer, temperature and wind
        // arrays, and NaN for dew point, humidity, obstruction, visibility and cloud base.
        for (int index = 0; index < size; index++) {
            states[index] = MeasureState.UNMEASURABLE;
        }
        Count[] uvMax = new Count[size];
        for (int index = 0; index < size; index++) {
            uvMax[index] = Count.DEFAULT;
        }
        int[] aqi = new int[size];
        float[] tempC = new float[size];
        float[] dewPointC = new float[size];
        for (int index = 0; index < size; index++) {
            dewPointC[index] = Float.NaN;
        }
        float[] humidityPct = new float[size];
        for (int index = 0; index < size; index++) {
            humidityPct[index] = Float.NaN;
        }
        int[] windDirDeg = new int[size];
        float[][] windSpeedMs = new float[3][];
        for (int index = 0; index < 3; index++) {
            windSpeedMs[index] = new float[size];
        }
        float[][] gustSpeedMs = new float[3][];
        for (int index = 0; index < 3; index++) {
            gustSpeedMs[index] = new float[size];
        }
        float[] obstructionFraction = new float[size];
        for (int index = 0; index < size; index++) {
            obstructionFraction[index] = Float.NaN;
        }
        float[] visibilityM = new float[size];
        for (int index = 0; index < size; index++) {
            visibilityM[index] = Float.NaN;
        }
        float[] cloudBaseM = new float[size];
        for (int index = 0; index < size; index++) {
            cloudBaseM[index] = Float.NaN;
        }
        int[] legSeconds = new int[size];
        Collection values = byMinute.values();
        // Index 0 always holds the first key's sample, so this starting value is replaced before
        // any gap minute reads it; gaps take the offset of the nearest earlier sample.
        int defaultLeg = ((MinuteSample) oz.r0((Iterable) values)).offset.getTotalSeconds();
        for (int index = 0; index < size; index++) {
            MinuteSample sample = (MinuteSample) byMinute.get(index + start);
            if (sample == null) {
                legSeconds[index] = defaultLeg;
            } else {
                present[index] = true;
                states[index] = sample.measureState;
                uvMax[index] = sample.count;
                aqi[index] = sample.aqi;
                // Temperatures are clamped at zero; NaN passes Math.max but fails the finite test,
                // so NaN and infinities are all stored as 0.
                float clamped = Math.max(sample.tempC, 0.0F);
                Float finiteTemp = clamped;
                if (!(Math.abs(clamped) <= Float.MAX_VALUE)) {
                    finiteTemp = null;
                }
                tempC[index] = finiteTemp != null ? finiteTemp.floatValue() : 0.0F;
                Float dewPoint = sample.dewPointC;
                // Dew point is stored only when finite and above zero; only then is humidity
                // written, as 0 when missing or non-finite, so with no valid dew point humidity
                // stays NaN.
                if (dewPoint != null && Math.abs(dewPoint.floatValue()) <= Float.MAX_VALUE && dewPoint > 0.0F) {
                    dewPointC[index] = dewPoint;
                    float humidityValue = 0.0F;
                    Float humidity = sample.humidityPct;
                    if (humidity != null) {
                        if (!(Math.abs(humidity.floatValue()) <= Float.MAX_VALUE)) {
                            humidity = null;
                        }
                        if (humidity != null) {
                            humidityValue = humidity;
                        }
                    }
                    humidityPct[index] = humidityValue;
                }
                // Each sample's wind and gust arrays must hold at least three entries, one per
                // axis row.
                windDirDeg[index] = sample.windDirDeg;
                for (int axis = 0; axis < 3; axis++) {
                    windSpeedMs[axis][index] = sample.windSpeedMs[axis];
                    gustSpeedMs[axis][index] = sample.gustSpeedMs[axis];
                }
                Float obstruction = sample.obstructionFraction;
                obstructionFraction[index] = obstruction != null ? obstruction.floatValue() : Float.NaN;
                Float visibility = sample.visibilityM;
                visibilityM[index] = visibility != null ? visibility.floatValue() : Float.NaN;
                Float cloudBase = sample.cloudBaseM;
                cloudBaseM[index] = cloudBase != null ? cloudBase.floatValue() : Float.NaN;
                // The latest offset is carried forward so following gap minutes reuse it.
                defaultLeg = sample.offset.getTotalSeconds();
                legSeconds[index] = defaultLeg;
            }
        }
        return new WeatherSeries(start, present, states, uvMax, aqi, tempC, dewPointC, windDirDeg, windSpeedMs,
                gustSpeedMs, obstructionFraction, visibilityM, cloudBaseM, legSeconds);
    }

    // Four 15-bit fields at bits 0, 15, 30 and 45, with the sign bit set.
    public static long packValues(int tempC, int rhPct, int dewPointC, int pressureHpa) {
        // Each value keeps only its low 15 bits, so negatives wrap: tempC -1 becomes 0x7fff, and
        // rhPct 50 becomes 50 << 15; the set top bit makes every result a negative long.
        return (long) (rhPct & 0x7fff) << 15 | tempC & 0x7fff | (long) (dewPointC & 0x7fff) << 30
                | (long) (pressureHpa & 0x7fff) << 45 | 0x8000000000000000L;
    }

    /**
     * Sets the distance from the view's top to its first baseline; negative padding is rejected
     * with IllegalArgumentException.
     */
    public static void setTopBaselineHeight(TextView textView, int padding) {
        if (padding < 0) {
            throw new IllegalArgumentException();
        }
        // From API 28 the work is left to tf.t.
        if (Build.VERSION.SDK_INT >= 28) {
            tf.t(textView, padding);
            return;
        }
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int minOffset;
        // With font padding included, the font's top bound is used; otherwise the ascent, both
        // negative values above the baseline.
        if (textView.getIncludeFontPadding()) {
            minOffset = fontMetrics.top;
        } else {
            minOffset = fontMetrics.ascent;
        }
        // Padding is added only when the wanted distance exceeds the font's own; with ascent -20
        // and padding 30, top padding becomes 10, while padding 20 or less leaves the view
        // unchanged.
        if (padding > Math.abs(minOffset)) {
            textView.setPadding(textView.getPaddingLeft(), padding + minOffset, textView.getPaddingRight(),
                    textView.getPaddingBottom());
        }
    }

    /**
     * Sets the distance from the last baseline to the view's bottom, adjusting only bottom
     * padding; negative padding is rejected.
     */
    public static void setBottomBaselineHeight(TextView textView, int padding) {
        if (padding < 0) {
            throw new IllegalArgumentException();
        }
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int maxOffset;
        // bottom and descent lie below the baseline and are positive, so bottom padding is padding
        // minus that value.
        if (textView.getIncludeFontPadding()) {
            maxOffset = fontMetrics.bottom;
        } else {
            maxOffset = fontMetrics.descent;
        }
        // With descent 5 and padding 12, bottom padding becomes 7; padding of 5 or less changes
        // nothing.
        if (padding > Math.abs(maxOffset)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(),
                    padding - maxOffset);
        }
    }

    /**
     * Forces the line height to exactly specified pixels by adding extra spacing; negative values
     * are rejected.
     */
    public static void setLineHeightPx(TextView textView, int specified) {
        if (specified < 0) {
            throw new IllegalArgumentException();
        }
        // Passing null returns the font's recommended line spacing without filling a metrics
        // object.
        int lineHeight = textView.getPaint().getFontMetricsInt(null);
        if (specified != lineHeight) {
            // The difference goes in as additive spacing with multiplier 1; a font spacing of 19
            // and a target of 24 add 5 pixels, and a smaller target gives negative spacing.
            textView.setLineSpacing(specified - lineHeight, 1.0F);
        }
    }

    public static final SyncErrorMessage syncUserMessage(SyncError error) {
        // Moved to SyncErrorMessages.
        return SyncErrorMessages.syncUserMessage(error);
    }

    /**
     * On API 27 and below, wraps a non-null callback in xw3 together with the text view; newer
     * versions, null, or an existing xw3 pass through unchanged, so wrapping never nests.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT <= 27 && !(callback instanceof xw3) && callback != null) {
            return new xw3(callback, textView);
        }
        return callback;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so checked exceptions escape without a
        // throws clause; the method never returns normally.
        throw (T) thrown;
    }

    // AlarmTimeConfirm (StateLambda kind 24) moved on to AlarmScreens.

    /**
     * The alarms screen's send (WatchActionTask kind 9, moved here): sends the edited alarm list to
     * the route's watch through the device actions; held as Function0.
     */
    public static final class AlarmSend extends FunctionReferenceImpl implements Function0 {
        /**
         * Stored on construction; invoke does not read it.
         */
        public final byte kind;

        public AlarmSend(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
            super(arity, receiver, owner, name, signature, flags);
            this.kind = kind;
        }

        @Override
        public final Object invoke() {
                // The receiver is the AlarmViewModel this reference was bound to, and its current
                // SendState is read once per call.
                AlarmViewModel alarmViewModel = (AlarmViewModel) this.receiver;
                SendState sendState = (SendState) alarmViewModel.stateHolder.stateFlow.getValue();
                // The send starts only with a device set, connected, not already sending and not
                // yet sent, so repeated taps during a send do nothing.
                if (sendState.device != null && sendState.isConnected && !sendState.isSending && !sendState.isSent) {
                    DeviceActions deviceActions = alarmViewModel.alarmRepo;
                    String str6 = alarmViewModel.alarmTime;
                    List list2 = (List) alarmViewModel.alarmDays.getValue();
                    // These getClass calls throw NullPointerException on a null repository, alarm
                    // time or day list before anything is launched.
                    deviceActions.getClass();
                    str6.getClass();
                    list2.getClass();
                    // The alarm time, the repository's alarmFlow and a DeviceSyncCoroutine holding
                    // the day list go to launchAction; invoke returns Unit without waiting for the
                    // send.
                    deviceActions.launchAction(str6, deviceActions.alarmFlow, new DeviceSyncCoroutine(deviceActions, list2, null, (byte) 0));
                }
                return Unit.INSTANCE;
        }
    }
}
