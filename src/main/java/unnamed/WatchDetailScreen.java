/*
 * Draws the watch settings screen by driving Jetpack Compose's Composer directly.
 * watchSettingsScreen gets a ScalesViewModel from the current ViewModelStoreOwner and reads its
 * state. It registers callbacks and effects bound to that model, then renders one of three things:
 * content for the empty section, a WatchDeviceHandler screen picked by driver id, or error
 * content. watchSettingsContent lays out watchSettingsList for a stored watch and keeps two
 * saveable flags that open renameDialog and confirmDialog, while syncStatusCard builds the card
 * subtitle. Each of the six composables opens a restart group, folds per-parameter change bits
 * into a dirty mask, skips its body when nothing changed, and registers a restart lambda that
 * calls itself again with changed | 1.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import java.time.Instant;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tech.obdelix.openwatch.R;

/**
 * The watch detail screen (route WatchSettingsRoute): the stored watch's sync status card, rename,
 * removal with its delete-history option, and the screen of the watch's integration. Moved out of
 * AppUtils (watchSettingsScreen and the functions it draws with); the types are the ones the view
 * model hands out (ScalesUiState for the settings state, AccountItem for the watch).
 */
public final class WatchDetailScreen {
    /**
     * Holds only static composables, so no instance is ever created.
     */
    private WatchDetailScreen() {
    }

    /**
     * Shows an alert dialog with a title, a body that receives body, the label and a saveable
     * checkbox state, a confirm button that receives onConfirm and that same state, and a dismiss
     * button bound to onDismiss.
     */
    public static final void confirmDialog(String title, String body, Function1 onConfirm, Function0 onDismiss,
            String optionLabel, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1603428223);
        // Slots 0 to 3 hold title, body, onConfirm and onDismiss. Each slot sets its high bit (4,
        // 32, 256, 2048) when its argument changed and its low bit (2, 16, 128, 1024) when it did
        // not. Example: with only body changed and changed = 0, dirty is 2|32|128|1024 = 1186.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(body) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // Defaults bit 0x10 means optionLabel was not supplied. Its slot is marked static with
        // 0x6000, and the label becomes null when the body runs.
        int labelDefault = defaults & 0x10;
        int dirty2;
        String label;
        if (labelDefault != 0) {
            // 0x6000 sets bits 13 and 14, the static pattern (0b11) for slot 4, so a defaulted
            // label never counts as changed.
            dirty2 = dirty | 0x6000;
            label = optionLabel;
        } else {
            label = optionLabel;
            // 16384 (1 << 14) marks the supplied label as changed and 8192 (1 << 13) marks it as
            // unchanged.
            dirty2 = dirty | (composer.changed(optionLabel) ? 16384 : 8192);
        }
        // Mask 0x2493 keeps bit 0 and the low bit of each of the five slots. 9362 (0x2492) is the
        // pattern where all five are unchanged, so one changed argument or the force bit runs the
        // body.
        if ((dirty2 & 0x2493) != 9362 || !composer.getSkipping()) {
            if (labelDefault != 0) {
                // Applying the default here means the body receives a null label whenever the
                // caller left optionLabel out.
                label = null;
            }
            Object[] inputs = new Object[0];
            // The initializer object is cached in the slot table on first composition, so
            // rememberSaveable gets the same function on later passes.
            Object initial = composer.rememberedValue();
            if (initial == Composer.Companion.getEmpty()) {
                initial = new WatchDetailParts.SaveableFlag((byte) 20);
                composer.updateRememberedValue(initial);
            }
            // The checkbox state survives recreation through rememberSaveable; its initializer is
            // remembered once.
            MutableState checked = (MutableState) WatchDetailParts.rememberSaveable(inputs, (Function0) initial, composer, 48);
            // dirty2 >> 9 & 0xe moves onDismiss's change bits into alertDialog's first slot, where
            // onDismiss is passed.
            Common.alertDialog(onDismiss,
                    Common.composableLambda(254209591, new WatchDetailParts.RemoveConfirmButton(onConfirm, checked), composer),
                    null, Common.composableLambda(-668957835, new WatchDetailParts.DismissButton(onDismiss, (byte) 4), composer), null,
                    Common.composableLambda(-1592125261, new WatchDetailParts.TitleText(title, (byte) 2), composer),
                    Common.composableLambda(93774674, new WatchDetailParts.RemoveConfirmBody(body, label, checked), composer), null,
                    0L, 0L, 0L, 0L, null, composer, dirty2 >> 9 & 0xe | 0x1b0c30, 16276);
        } else {
            // Nothing changed and skipping is allowed, so the dialog composed last time stays in
            // place.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captured so the restart replays with the same label; defaults is also passed again,
            // so the default rule applies on the replay too.
            final String labelArg = label;
            // changed | 1 sets the force bit, so a restarted call never takes the skip branch.
            scope.updateScope((c, i) -> { confirmDialog(title, body, onConfirm, onDismiss, labelArg, (Composer) c, changed | 1, defaults); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows an alert dialog whose saveable text state starts from currentName. The confirm action
     * receives onConfirm and that text state, and onDismiss drives both the dismiss button and the
     * dialog's first argument.
     */
    public static final void renameDialog(String title, String currentName, Function1 onConfirm, Function0 onDismiss,
            Composer composer, int changed) {
        composer.startRestartGroup(-1757028112);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(currentName) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // 0x493 covers bit 0 and the low bit of the four slots, and 1170 (0x492) is the
        // all-unchanged pattern. Example: a changed currentName gives 2|32|128|1024, which masks
        // to 1154, not 1170, so the body runs.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            Object[] inputs = new Object[0];
            // Slot bits 0x70 equal to 32 mean currentName changed, so the initial text is rebuilt
            // from the new name.
            boolean nameChanged = (dirty & 0x70) == 32;
            Object initial = composer.rememberedValue();
            // A changed name forces a fresh initializer even when one is already cached.
            if (nameChanged || initial == Composer.Companion.getEmpty()) {
                initial = new WatchDetailParts.TextFieldInit(currentName, (byte) 0);
                composer.updateRememberedValue(initial);
            }
            MutableState text = (MutableState) WatchDetailParts.rememberSaveable(inputs, (Function0) initial, composer, 0);
            // dirty >> 9 & 0xe moves onDismiss's slot bits (10 to 12) down to bits 1 to 3, the
            // slot of alertDialog's first argument.
            Common.alertDialog(onDismiss,
                    Common.composableLambda(1211765160, new WatchDetailParts.RenameConfirm(onConfirm, text, (byte) 0), composer), null,
                    Common.composableLambda(1629653862, new WatchDetailParts.DismissButton(onDismiss, (byte) 3), composer), null,
                    Common.composableLambda(2047542564, new WatchDetailParts.TitleText(title, (byte) 1), composer),
                    Common.composableLambda(109003267, new WatchDetailParts.RenameField(text, (byte) 1), composer), null, 0L, 0L, 0L, 0L,
                    null, composer, dirty >> 9 & 0xe | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays with the force bit set, so the restarted dialog always recomposes.
            scope.updateScope((c, i) -> { renameDialog(title, currentName, onConfirm, onDismiss, (Composer) c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Renders a card for the watch whose content receives the watch, onClick and a subtitle chosen
     * from the watch's sync data and the paired flag.
     */
    public static final void syncStatusCard(AccountItem watch, boolean paired, Function0 onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(-1715991358);
        int dirty = changed | (composer.changedInstance(watch) ? 4 : 2) | (composer.changed(paired) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 tests bit 0 and the low bit of the three slots. 146 (0x92) means watch, paired and
        // onClick are all unchanged.
        if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
            // Read once, so the null check and the formatting below see the same value.
            Instant lastSynced = watch.lastSyncedAt;
            String subtitle;
            // Subtitle precedence is the last sync time, then the never-synced text when paired,
            // then the model, then the address.
            if (lastSynced != null) {
                // Each subtitle branch has its own replace group, so switching branches replaces
                // the slot contents instead of reusing them.
                composer.startReplaceGroup(199757457);
                // The formatted instant fills the single argument of the last-synced string.
                subtitle = StringResources_androidKt.stringResource(R.string.settings_watch_last_synced,
                        new Object[]{WatchDetailParts.formatInstant(lastSynced)}, composer, 0);
                composer.endReplaceGroup();
            } else if (paired) {
                composer.startReplaceGroup(199760854);
                subtitle = StringResources_androidKt.stringResource(R.string.settings_watch_never_synced, composer, 0);
                composer.endReplaceGroup();
            } else {
                // This branch reads no resources, so its group is empty and only keeps the group
                // structure in step with the other branches.
                composer.startReplaceGroup(1897687194);
                composer.endReplaceGroup();
                subtitle = watch.model;
                // Example: a watch that has never synced, is not paired and has no model shows its
                // address as the subtitle.
                if (subtitle == null) {
                    subtitle = watch.address;
                }
            }
            // The subtitle is resolved outside the card lambda, so the card content captures a
            // finished string.
            WatchDetailParts.card(
                    Common.composableLambda(-505573601, new WatchDetailParts.SyncCardContent(watch, onClick, subtitle), composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { syncStatusCard(watch, paired, onClick, (Composer) c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Lays out the settings rows for the watch in a spaced column (arrangement spacing 8.0, with
     * 16.0 passed as the fourth argument). The column's content lambda receives the watch,
     * section, state and all the callbacks.
     */
    public static final void watchSettingsList(AccountItem watch, ScalesUiState state, SettingsSection section,
            Function0 onRenameClick, Function0 onSync, Function1 onToggle, Function0 onOpenDetails, Function1 onSettingChange,
            Function0 onRemoveClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1307295316);
        int dirty;
        // A slot is compared only when the caller left its bits at 0, and caller-supplied bits are
        // kept as given. watchSettingsContent clears the watch slot, so watch is compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(watch) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(section) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onRenameClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSync) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpenDetails) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onSettingChange) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onRemoveClick) ? 67108864 : 33554432;
        }
        // The modifier is slot 9, bits 28 to 30: 536870912 is 1 << 29 for changed and 268435456 is
        // 1 << 28 for unchanged.
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 536870912 : 268435456;
        }
        // The body is skipped only when all ten slots report unchanged and bit 0 is clear, i.e.
        // (dirty & 0x12492493) == 0x12492492.
        if ((0x12492493 & dirty) != 306783378 || !composer.getSkipping()) {
            // dirty >> 27 & 0xe hands the modifier's change bits to scrollColumn's first slot.
            Launchers.spacedColumn(modifier, new SpacedArrangement(8.0F, null), 0.0F, 16.0F,
                    Common.composableLambda(-1999186025, new WatchDetailParts.SettingsListContent(watch, section, onRenameClick, state,
                            onSync, onToggle, onOpenDetails, onSettingChange, onRemoveClick), composer),
                    composer, dirty >> 27 & 0xe | 0x6000, 4);
        } else {
            // All ten arguments are unchanged, so the column from the previous pass is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart reuses the same arguments with the force bit set.
            scope.updateScope((c, i) -> { watchSettingsList(watch, state, section, onRenameClick, onSync, onToggle, onOpenDetails,
                    onSettingChange, onRemoveClick, modifier, (Composer) c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Entry composable of the screen. It obtains the view model, sets the title, creates callbacks
     * bound to the model, and chooses what to render from the current ScalesUiState.
     */
    public static final void watchSettingsScreen(WatchActions actions, ScalesViewModel viewModel,
            Composer composer, int changed) {
        composer.startRestartGroup(-942995598);
        int dirty;
        if ((changed & 6) == 0) {
            // Only actions is compared; the viewModel slot is handled by the next check.
            dirty = (composer.changed(actions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The viewModel slot is always marked unchanged, because its value comes from the
            // defaults block below.
            dirty |= 0x10;
        }
        ScalesViewModel model;
        // 0x13 covers bit 0 and the low bits of actions and viewModel, and 18 (0x12) means both
        // are unchanged. Because viewModel always counts as unchanged, in practice only actions
        // and the force bit decide whether the body runs.
        if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
            // startDefaults and endDefaults bracket the default-value block, so the composer can
            // tell a restart with still-valid defaults apart from a fresh call.
            composer.startDefaults();
            // On a restart with valid defaults, the view model passed back in is reused; otherwise
            // it is resolved from the current owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                // Without an owner, the screen reports an illegal state and stops.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = FactoryHelpers.rememberFactory(OwnerDefaults.defaultFactory(owner), composer);
                CreationExtras extras = OwnerDefaults.defaultExtras(owner);
                // ViewModelProvider returns the ScalesViewModel already held in the owner's store,
                // or creates one with the factory and extras, so compositions under the same owner
                // share one model.
                model = new ViewModelProvider(owner.getViewModelStore(), factory, extras).get(ScalesViewModel.class);
            }
            composer.endDefaults();
            // Later code reads the state through state.getValue(), so each branch works from the
            // current ScalesUiState.
            State state =  ResourceHelpers.collectAsState(model.state, composer);
            AccountItem currentWatch;
            // The title is the stored watch's name, or null when no watch is stored.
            WatchDetailParts.setTitle(((currentWatch = ((ScalesUiState) state.getValue()).watch) != null
                    ? currentWatch.name : null), composer, 0);
            Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
            // changedInstance compares the model by reference, so only a different model instance
            // rebuilds the callbacks.
            boolean modelChanged = composer.changedInstance(model);
            Object onResume = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Every remembered callback below is rebuilt when the model instance changes, so none
            // of them targets an earlier model.
            if (modelChanged || onResume == empty) {
                onResume = new WatchDetailReference(model, (byte) 18);
                composer.updateRememberedValue(onResume);
            }
            // The remembered reference runs on ON_RESUME. The flag 6 marks the event argument
            // static (0b11 in slot 0).
            LifecycleEffects.onEvent(event, null, (Function0) onResume, composer, 6);
            boolean refreshChanged = composer.changedInstance(model);
            Object refreshReference = composer.rememberedValue();
            if (refreshChanged || refreshReference == empty) {
                refreshReference = new WatchDetailReference(model, (byte) 11);
                composer.updateRememberedValue(refreshReference);
            }
            // The refresh reference fills the launcher's first callback slot, and the sync
            // launcher below fills its second slot instead. Only the sync launcher's request
            // function is used later, by the driver screen.
            WatchDetailParts.LauncherHandle backgroundLauncher = WatchDetailParts.rememberLauncher(
                    (Function0) refreshReference, null, composer, 2);
            boolean syncChanged = composer.changedInstance(model);
            Object syncReference = composer.rememberedValue();
            if (syncChanged || syncReference == empty) {
                syncReference = new WatchDetailReference(model, (byte) 14);
                composer.updateRememberedValue(syncReference);
            }
            WatchDetailParts.LauncherHandle syncLauncher = WatchDetailParts.rememberLauncher(null, (Function0) syncReference,
                    composer, 1);
            // effectKey keys the LaunchedEffect: when it changes, the running effect is cancelled
            // and the current effect lambda is started again.
            SyncInterval refreshKey = ((ScalesUiState) state.getValue()).effectKey;
            // The non-short-circuit | runs all three checks on every pass, so each check records
            // its value in the slot table. With ||, a skipped check would shift the slots read
            // after it.
            boolean effectChanged = composer.changed(state) | composer.changedInstance(backgroundLauncher)
                    | composer.changedInstance(model);
            Object rememberedEffect = composer.rememberedValue();
            State settingsState;
            Object effect;
            // The refresh effect is rebuilt when the state holder, the launcher or the model
            // changes, and it is launched keyed on effectKey.
            if (!effectChanged && rememberedEffect != empty) {
                settingsState = state;
                effect = rememberedEffect;
            } else {
                // settingsState is assigned inside the constructor call, so both branches leave it
                // pointing at the same state object the effect captured.
                effect = new WatchAccessEffect(backgroundLauncher, model, settingsState = state);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(refreshKey, (Function2) effect, composer, 0);
            // One content lambda serves all three branches below: it is invoked directly, passed
            // to the driver screen, or passed to the error content.
            ComposableLambdaImpl content = (ComposableLambdaImpl) Common.composableLambda(2043685453,
                    new WatchScreenContent(model, actions, settingsState), composer);
            AccountItem watch = ((ScalesUiState) settingsState.getValue()).watch;
            DeviceSupplier driver = ((ScalesUiState) settingsState.getValue()).driver;
            WatchDeviceHandler screen;
            // A missing driver leaves screen null, and so does a driver id whose lookup returns
            // null; both cases fall through to the error content when a watch exists.
            if (driver != null) {
                screen = (WatchDeviceHandler) model.screens.get(driver.getId());
            } else {
                screen = null;
            }
            // With no watch, the content is shown for the empty section. With a screen registered
            // for the driver, that screen renders it. Otherwise the error content is shown.
            if (watch == null) {
                composer.startReplaceGroup(19385071);
                content.invoke(SettingsSection.EMPTY, composer, 54);
                composer.endReplaceGroup();
            } else if (screen != null) {
                composer.startReplaceGroup(19387293);
                Set capabilities = ((ScalesUiState) settingsState.getValue()).capabilities;
                boolean screenSyncChanged = composer.changedInstance(model);
                Object screenSyncReference = composer.rememberedValue();
                // Like the earlier callbacks, this sync reference is rebuilt only when the model
                // instance changes.
                if (screenSyncChanged || screenSyncReference == empty) {
                    WatchDetailReference reference = new WatchDetailReference(model, (byte) 10);
                    composer.updateRememberedValue(reference);
                    screenSyncReference = reference;
                }
                Function0 syncAction = (Function0) screenSyncReference;
                Function1 request = syncLauncher.request;
                // The driver screen receives a new WatchActions that wraps the sync reference, the
                // sync launcher's request function and the caller's actions. 3072 (0xc00) marks
                // slot 3, the content argument, as static.
                screen.content(watch, capabilities, new WatchActions(syncAction, request, actions), content, composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(19397174);
                // 384 (0x180) marks slot 2, the content argument, as static.
                WatchDetailParts.errorContent(((ScalesUiState) settingsState.getValue()).error, null, content, composer,
                        384);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
            // On skip, the incoming viewModel is kept so the restart lambda can pass it back.
            model = viewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The resolved model is captured, so a restarted call, which has bit 0 set, takes the
            // reuse branch while the defaults stay valid.
            final ScalesViewModel modelArg = model;
            scope.updateScope((c, i) -> { watchSettingsScreen(actions, modelArg, (Composer) c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows a no-data text in a filled box when the state holds no watch. Otherwise it renders
     * watchSettingsList and, while their saveable flags are set, the rename and remove dialogs.
     * The caller's onRename and onRemove are wrapped so that each confirm action also gets its
     * dialog's flag.
     */
    public static final void watchSettingsContent(ScalesUiState state, SettingsSection section, Function1 onRename,
            Function0 onSync, Function1 onToggle, Function0 onOpenDetails, Function1 onSettingChange, Function1 onRemove,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1254312976);
        int dirty;
        // Same rule as watchSettingsList: only slots the caller left at 0 are compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(section) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onRename) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSync) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpenDetails) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onSettingChange) ? 1048576 : 524288;
        }
        // onRemove's slot is computed as usual, then the modifier slot is forced static with
        // 0x6000000.
        int dirty2 = ((0xc00000 & changed) == 0 ? dirty | (composer.changedInstance(onRemove) ? 8388608 : 4194304)
                : dirty) | 0x6000000;
        ScopeUpdateScope scope;
        Modifier actualModifier;
        // The mask checks bit 0 and slots 1 to 8; the modifier slot is left out.
        if ((0x2492493 & dirty2) != 38347922 || !composer.getSkipping()) {
            // All later reads of the watch use this local, so the list and both dialogs work from
            // one instance.
            AccountItem watch = state.watch;
            Modifier defaultModifier = Modifier.Companion;
            if (watch == null) {
                composer.startReplaceGroup(-1021965572);
                Modifier fill = SizeModifiers.FILL_SIZE;
                // Emits a layout node directly: top-start alignment, filling the available size.
                MeasurePolicy policy = BoxPolicies.measurePolicy(SharedKeys.TOP_START, false);
                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, fill);
                composer.startReusableNode();
                // A node is created on first insertion and reused on later passes.
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                // The measure policy, composition locals, compound key hash and materialized
                // modifier are written to the node through NodeUpdater.
                NodeUpdater.set(SharedKeys.SET_MEASURE_POLICY, composer, policy);
                NodeUpdater.set(SharedKeys.SET_LOCALS, composer, locals);
                Integer hash = keyHash;
                NodeUpdater.set(SharedKeys.SET_KEY_HASH, composer, hash);
                NodeUpdater.updateKeyHash(composer);
                NodeUpdater.set(SharedKeys.SET_MODIFIER, composer, materialized);
                // The defaults mask 262142 has every bit except bit 0 set, so only the text is
                // supplied and the other parameters take their defaults.
                Texts.text(StringResources_androidKt.stringResource(R.string.no_data, composer, 0), null, 0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142);
                composer.endNode();
                composer.endReplaceGroup();
                // This branch closes the restart group itself and returns early, so it must
                // register its own restart here with Modifier.Companion.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    final Modifier restartModifier = defaultModifier;
                    scope.updateScope((c, i) -> { watchSettingsContent(state, section, onRename, onSync, onToggle, onOpenDetails, onSettingChange, onRemove, restartModifier, (Composer) c, changed | 1); return Unit.INSTANCE; });
                    return;
                }
                return;
            }
            actualModifier = defaultModifier;
            // This empty group pairs with the no-watch branch's group, so both paths open a group
            // at the same position.
            composer.startReplaceGroup(-1021729166);
            composer.endReplaceGroup();
            Object[] renameInputs = new Object[0];
            Object renameInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (renameInit == empty) {
                // Rename and remove each get their own saveable flag with an initializer
                // remembered once; a different tag selects each initializer.
                renameInit = new WatchDetailParts.SaveableFlag((byte) 28);
                composer.updateRememberedValue(renameInit);
            }
            MutableState showRename = (MutableState) WatchDetailParts.rememberSaveable(renameInputs, (Function0) renameInit,
                    composer, 48);
            Object[] removeInputs = new Object[0];
            Object removeInit = composer.rememberedValue();
            if (removeInit == empty) {
                removeInit = new WatchDetailParts.SaveableFlag((byte) 29);
                composer.updateRememberedValue(removeInit);
            }
            MutableState showRemove = (MutableState) WatchDetailParts.rememberSaveable(removeInputs, (Function0) removeInit,
                    composer, 48);
            // Rebuilt when the showRename state object changes, so the list's rename click always
            // targets the current flag.
            boolean renameChanged = composer.changed(showRename);
            Object openRename = composer.rememberedValue();
            if (renameChanged || openRename == empty) {
                openRename = new WatchDetailParts.StateSetter(showRename, (byte) 21);
                composer.updateRememberedValue(openRename);
            }
            Function0 onRenameClick = (Function0) openRename;
            boolean removeChanged = composer.changed(showRemove);
            Object openRemove = composer.rememberedValue();
            // Same pattern for the remove flag; the resulting setter becomes the list's remove
            // click.
            if (removeChanged || openRemove == empty) {
                openRemove = new WatchDetailParts.StateSetter(showRemove, (byte) 22);
                composer.updateRememberedValue(openRemove);
            }
            // Shifting by 3 moves each slot one place right, since watchSettingsList takes watch
            // first. 0x71ffe3f0 then clears the slots for watch, onRenameClick and onRemoveClick,
            // which hold values made here, and keeps the others.
            watchSettingsList(watch, state, section, onRenameClick, onSync, onToggle, onOpenDetails, onSettingChange,
                    (Function0) openRemove, actualModifier, composer, 0x71ffe3f0 & dirty2 << 3);
            // The rename dialog is composed only while showRename is true. The matching else group
            // keeps group positions stable when the dialog closes.
            if ((Boolean) showRename.getValue()) {
                composer.startReplaceGroup(-1021139763);
                String title = StringResources_androidKt.stringResource(R.string.settings_watch_rename, composer, 0);
                String currentName = watch.name;
                // True when the caller's onRename changed, so the confirm action is rebuilt around
                // the new callback.
                boolean renameCallbackChanged = (dirty2 & 0x380) == 256;
                // Rebuilt when showRename or the caller's onRename changes, so the confirm action
                // wraps the current flag and callback.
                boolean confirmChanged = composer.changed(showRename) | renameCallbackChanged;
                Object confirm = composer.rememberedValue();
                if (confirmChanged || confirm == empty) {
                    confirm = new WatchDetailParts.ConfirmAction(onRename, showRename, (byte) 2);
                    composer.updateRememberedValue(confirm);
                }
                Function1 onConfirm = (Function1) confirm;
                boolean dismissChanged = composer.changed(showRename);
                Object dismiss = composer.rememberedValue();
                // The dismiss setter also depends only on showRename.
                if (dismissChanged || dismiss == empty) {
                    dismiss = new WatchDetailParts.StateSetter(showRename, (byte) 19);
                    composer.updateRememberedValue(dismiss);
                }
                // changed is 0, so renameDialog compares every argument itself.
                renameDialog(title, currentName, onConfirm, (Function0) dismiss, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1020827438);
                composer.endReplaceGroup();
            }
            if ((Boolean) showRemove.getValue()) {
                composer.startReplaceGroup(-1020771452);
                // The watch name is the single format argument of the title.
                String title = StringResources_androidKt.stringResource(R.string.settings_device_remove_confirm_title,
                        new Object[]{watch.name}, composer, 0);
                String body = StringResources_androidKt.stringResource(R.string.settings_watch_remove_confirm_body, composer, 0);
                String deleteHistory = StringResources_androidKt.stringResource(R.string.settings_watch_remove_delete_history,
                        composer, 0);
                // The delete-history label is passed only when the state allows deleting history;
                // null is passed otherwise.
                String optionLabel = !state.canDeleteHistory ? null : deleteHistory;
                // (0x1c00000 & dirty2) == 8388608 means onRemove changed.
                boolean confirmChanged = composer.changed(showRemove) | (0x1c00000 & dirty2) == 8388608;
                // Rebuilt when showRemove or the caller's onRemove changes, mirroring the rename
                // confirm action.
                Object confirm = composer.rememberedValue();
                if (confirmChanged || confirm == empty) {
                    confirm = new WatchDetailParts.ConfirmAction(onRemove, showRemove, (byte) 1);
                    composer.updateRememberedValue(confirm);
                }
                Function1 onConfirm = (Function1) confirm;
                boolean dismissChanged = composer.changed(showRemove);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new WatchDetailParts.StateSetter(showRemove, (byte) 20);
                    composer.updateRememberedValue(dismiss);
                }
                // defaults is 0, so optionLabel counts as supplied even when it is null, and
                // confirmDialog compares it like any other argument.
                confirmDialog(title, body, onConfirm, (Function0) dismiss, optionLabel, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1020167758);
                // Empty group for the closed remove dialog, which keeps later group positions
                // stable.
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
            // On skip, the incoming modifier is kept and passed back by the restart.
            actualModifier = modifier;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        final Modifier restartModifier = actualModifier;
        // The restart replays every argument with the force bit set, so the content always
        // recomposes.
        scope.updateScope((c, i) -> { watchSettingsContent(state, section, onRename, onSync, onToggle, onOpenDetails, onSettingChange, onRemove, restartModifier, (Composer) c, changed | 1); return Unit.INSTANCE; });
    }
}
