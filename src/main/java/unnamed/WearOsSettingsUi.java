/*
 * Compose UI functions for a watch settings screen, written in the Composer-passing form. Each
 * function opens a restart group, folds per-parameter change flags into a dirty mask, and skips
 * its body when nothing changed and skipping is allowed. It then registers a lambda that reruns it
 * with the same arguments. WatchSettingsScreen obtains a RespiratoryViewModel, collects its two
 * flows, runs permission and status effects, binds view-model methods into WearOsCallbacks and
 * hands a SectionSlot to the caller's content.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import android.content.Context;

import java.time.Instant;
import java.util.Map;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WearOsSettingsUi {
    public static final float ICON_SIZE;
    public static final PaddingValues DEFAULT_PADDING = new zp2(16.0F, 4.0F, 16.0F, 4.0F);
    public static final float TEXT_GAP;
    public static final float DIVIDER;

    public static final void NightsToGoText(int nights, int changed, Composer composer) {
        composer.startRestartGroup(-91992298);
        // The parameter gets flag 4 when the Composer reports a new value and 2 when it is
        // unchanged; the caller's changed bits are OR-ed in as given.
        int dirty = (composer.changed(nights) ? 4 : 2) | changed;

        // Mask 3 keeps bits 0 and 1, so the body is skipped only when bit 1 is set, bit 0 is clear
        // and the Composer is skipping; e.g. nights unchanged with changed 0 gives dirty 2, 2 & 3
        // == 2, and the text is not emitted again.
        if (!((dirty & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // nights serves twice: as the quantity that picks the plural form and as the single
            // format argument.
            String text = StringResources_androidKt.pluralStringResource(R.plurals.settings_watch_wearos_skin_baseline_nights_to_go, nights, new Object[]{nights}, composer, 0);
            ProvidableCompositionLocal themeKey = ThemeHolder.LOCAL_THEME;
            // The theme is read through the composition local, so a newly provided theme reaches
            // both this style and the onSurface color.
            TextStyle style = ((ThemeValues)composer.consume(themeKey)).typography.getBodyMedium();
            TextSetter.setText(text, null, ((ThemeValues)composer.consume(themeKey)).colors.onSurface, 0L,
                    0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        }

        // endRestartGroup returns null when no rerun scope is needed; otherwise the lambda reruns
        // with the original nights and changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ResourceLambda(nights, changed, (byte) 1));
        }

    }

    public static final void BluetoothPermissionContent(BluetoothStatus bluetoothStatus, PermissionStatus permissionStatus, boolean isConnecting, Function0 onConnect, Function0 onDismiss, Integer errorMessageRes, Function0 onOpenSettings, Composer composer, int changed) {
        composer.startRestartGroup(465546276);
        // Seven parameters each take a three-bit slot starting at bit 1. The higher value (4, 32,
        // 256 … 1048576) marks a changed argument and the lower value (2, 16, 128 … 524288) an
        // unchanged one; changedInstance compares by identity and changed by equality.
        int dirty = changed | (composer.changedInstance(bluetoothStatus) ? 4 : 2) | (composer.changed(permissionStatus) ? 32 : 16)
                | (composer.changed(isConnecting) ? 256 : 128) | (composer.changedInstance(onConnect) ? 2048 : 1024)
                | (composer.changedInstance(onDismiss) ? 16384 : 8192) | (composer.changed(errorMessageRes) ? 131072 : 65536)
                | (composer.changedInstance(onOpenSettings) ? 1048576 : 524288);

        // 0x92493 keeps bit 0 and the low flag of all seven slots; it equals 599186 (0x92492) only
        // when every argument reported unchanged and bit 0 is clear, so any changed argument or a
        // set bit 0 runs the body.
        if (!((dirty & 0x92493) != 599186 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context)composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // With permissionStatus equal to PermissionResults.NONE, only the missing-permission
            // card is shown and the function returns early without building the connect surface.
            if (Intrinsics.areEqual(permissionStatus, PermissionResults.NONE)) {
                composer.startReplaceableGroup(640222584);
                String heading = StringResources_androidKt.stringResource(R.string.message_missing_permissions_title, composer, 0);
                String message = StringResources_androidKt.stringResource(R.string.settings_watch_wearos_bt_permission, composer, 0);
                // dirty >> 6 & 0x380 moves onDismiss's slot, bits 13–15, down to bits 7–9, the
                // slot of permissionCard's third argument, which is onDismiss, so its change state
                // carries through.
                ConversionUtils.permissionCard(heading, message, onDismiss, null, composer, dirty >> 6 & 0x380, 56);
                composer.endReplaceGroup();
                // The early return still closes the replaceable group and the restart group and
                // registers its own rerun lambda with tag 0; skipping either would leave the
                // Composer's groups unbalanced.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new LambdaAdapter(bluetoothStatus, permissionStatus, isConnecting, onConnect, onDismiss, errorMessageRes, onOpenSettings, changed, (byte) 0));
                }
                return;
            }
            // An empty group whose key differs from the card branch's keeps the two branches'
            // group sequences distinct at this position.
            composer.startReplaceableGroup(640474366);
            composer.endReplaceGroup();
            // The surface content is a keyed composable lambda capturing the arguments and the
            // local Context.
            FlowUtils.surface(null, 0L, null, 0L, null, null, ComposableLambda.composableLambda(-1928157503, new BluetoothContent(errorMessageRes, bluetoothStatus, context, onOpenSettings, permissionStatus, isConnecting, onConnect), composer), composer, 12582912, 127);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaAdapter(bluetoothStatus, permissionStatus, isConnecting, onConnect, onDismiss, errorMessageRes, onOpenSettings, changed, (byte) 1));
        }

    }

    public static final void WearOsStatusCard(AccountItem account, ConnectionChecker connectionChecker, Integer errorMessageRes, Function0 onClick, ValueCallback onErrorDismiss, Composer composer, int changed) {
        composer.startRestartGroup(525137350);
        // Five parameters use the same two-value slot flags; mask 0x2493 against 9362 (0x2492)
        // skips only when all five reported unchanged and bit 0 is clear.
        int dirty = changed | (composer.changedInstance(account) ? 4 : 2) | (composer.changedInstance(connectionChecker) ? 32 : 16)
                | (composer.changed(errorMessageRes) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onErrorDismiss) ? 16384 : 8192);

        if (!((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // The connection check runs each time the body runs, keyed by account.accountId, and
            // reaches the card content as a plain boolean.
            boolean isActive = connectionChecker.isConnected(account.accountId);
            FlowUtils.surface(null, 0L, null, 0L, null, null, ComposableLambda.composableLambda(-1940938525, new WearOsSyncStatus(account, connectionChecker, errorMessageRes, isActive, onClick, onErrorDismiss), composer), composer, 12582912, 127);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeLambda(account, connectionChecker, errorMessageRes, onClick, onErrorDismiss, changed));
        }

    }

    public static final void WatchSettingsScreen(AccountItem account, ConnectionChecker connectionChecker, Function0 onSync, ValueCallback onClick, RespiratoryViewModel respiratoryViewModel, ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(-510933910);
        // The constant 0x2000 marks respiratoryViewModel's slot (bits 13–15) as unchanged without
        // asking the Composer, so that argument never blocks skipping.
        int dirty = changed | (composer.changedInstance(account) ? 4 : 2) | (composer.changedInstance(connectionChecker) ? 32 : 16)
                | (composer.changedInstance(onSync) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024) | 0x2000;
        // content's flags are computed only when the caller left its slot, bits 16–18, empty;
        // otherwise the caller's bits are used as given.
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }

        // Mask 0x12493 against 74898 (0x12492): the body is skipped only when bit 0 is clear and
        // account, connectionChecker, onSync, onClick, the view model and content all count as
        // unchanged.
        if (!((dirty & 0x12493) != 74898 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // Defaults block: when bit 0 of changed is set and the Composer's defaults are still
            // valid, respiratoryViewModel is kept as passed. Otherwise a view model is resolved
            // from the current ViewModelStoreOwner.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear bits 13–15 (0xe000), so the view-model slot no longer claims
                // unchanged.
                dirty &= ~0xe000;
            } else {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                // Without an owner no view model can be made, so the function logs, closes the
                // defaults and restart groups, registers a rerun and returns without drawing
                // content.
                if (owner == null) {
                    Logger.info("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    composer.endDefaults();
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new WearOsScreenRestart(account, connectionChecker, onSync, onClick, respiratoryViewModel, content, changed));
                    }
                    return;
                }

                // The factory built from the owner's Hilt default is remembered across passes; the
                // creation extras come from the same owner.
                ViewModelProvider.Factory factory = InsertHelper.rememberFactory(HiltViewModels.defaultFactory(owner), composer);
                CreationExtras extras = HiltViewModels.defaultExtras(owner);
                respiratoryViewModel = (RespiratoryViewModel) FilterUtils.createViewModel(ClassReference.of(RespiratoryViewModel.class), owner, factory, extras, composer);
                dirty &= ~0xe000;
            }

            composer.endDefaults();

            // Both flows are collected as State, so an emission on either recomposes this
            // function; state holds the RespiratoryUiState and settings holds an Integer error
            // resource id.
            State state = DurationFactory.collectAsState(respiratoryViewModel.stateFlow, composer);
            State settings = DurationFactory.collectAsState(respiratoryViewModel.settingsFlow, composer);

            // Each remembered value below reuses the slot's object unless respiratoryViewModel is
            // a different instance or the slot is still empty. Slots are matched by position, so
            // these remember calls must keep the same order on every pass.
            boolean invalid = composer.changedInstance(respiratoryViewModel);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ReferenceLambda(respiratoryViewModel, (byte) 22);
                composer.updateRememberedValue(remembered);
            }

            LazyState lazyState = DurationFactory.rememberLazy((ValueCallback)remembered, composer);

            // The pending permission request comes from the current UI state and goes to
            // permissionEffect together with the remembered task.
            RuntimePermissionRequest pending = ((RespiratoryUiState)state.getValue()).permissionRequest;

            // This task is rebuilt when the collected state object, the lazy state or the view
            // model changes; every other remembered value here depends on the view model alone.
            invalid = composer.changed(state) | composer.changedInstance(lazyState) | composer.changedInstance(respiratoryViewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                SuspendTask permissionTask = new SuspendTask(lazyState, respiratoryViewModel, state, null, (byte) 8);
                composer.updateRememberedValue(permissionTask);
                remembered = permissionTask;
            }

            ConversionUtils.permissionEffect((Function2)remembered, composer, pending);

            // isActive and lastSync go to statusEffect together with a remembered fetch action
            // bound to the view model.
            Boolean isActive = connectionChecker.isConnected(account.accountId);
            Instant lastSync = account.lastSync;

            invalid = composer.changedInstance(respiratoryViewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new StateFetchAction(respiratoryViewModel, null, (byte) 8);
                composer.updateRememberedValue(remembered);
            }

            ConversionUtils.statusEffect(isActive, lastSync, (Function2)remembered, composer);
            RespiratoryUiState wearState = (RespiratoryUiState)state.getValue();
            Integer errorRes = (Integer)settings.getValue();

            invalid = composer.changedInstance(respiratoryViewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Each remembered Function0 is a method reference on the view model;
                // setWatchSetting takes two String arguments, hence a Function2 with arity 2.
                remembered = new WearOsScreenAction(0, respiratoryViewModel, RespiratoryViewModel.class, "checkWearOsStatus", "checkWearOsStatus()V", 0, (byte)27);
                composer.updateRememberedValue(remembered);
            }

            Function0 checkStatus = (Function0)remembered;

            invalid = composer.changedInstance(respiratoryViewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                WearOsScreenAction connectReference = new WearOsScreenAction(0, respiratoryViewModel, RespiratoryViewModel.class, "requestBluetoothConnect", "requestBluetoothConnect()V", 0, (byte)28);
                composer.updateRememberedValue(connectReference);
                remembered = connectReference;
            }

            Function0 connectBluetooth = (Function0)remembered;

            invalid = composer.changedInstance(respiratoryViewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                WearOsScreenAction associateReference = new WearOsScreenAction(0, respiratoryViewModel, RespiratoryViewModel.class, "associateWearOs", "associateWearOs()V", 0, (byte)29);
                composer.updateRememberedValue(associateReference);
                remembered = associateReference;
            }

            Function0 associateWearOs = (Function0)remembered;

            invalid = composer.changedInstance(respiratoryViewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                LoadSettingsReference loadReference = new LoadSettingsReference(0, respiratoryViewModel, RespiratoryViewModel.class, "loadWatchSettings", "loadWatchSettings()V", 0, (byte)0);
                composer.updateRememberedValue(loadReference);
                remembered = loadReference;
            }

            Function0 loadSettings = (Function0)remembered;

            invalid = composer.changedInstance(respiratoryViewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                FunctionReference2 setReference = new FunctionReference2(2, respiratoryViewModel, RespiratoryViewModel.class, "setWatchSetting", "setWatchSetting(Ljava/lang/String;Ljava/lang/String;)V", 0, (byte)12);
                composer.updateRememberedValue(setReference);
                remembered = setReference;
            }

            Function2 setSetting = (Function2)remembered;
            // onSync and onClick pass through from the caller, and the other five callbacks call
            // into the view model.
            WearOsCallbacks callbacks = new WearOsCallbacks(onSync, onClick, checkStatus, connectBluetooth, associateWearOs, loadSettings, setSetting);

            // Main and footer content share wearState and callbacks; both lambdas are created anew
            // on each pass rather than remembered.
            ScopeLambda screenContent = new ScopeLambda(wearState, callbacks, errorRes, account, connectionChecker, (byte) 9);
            ComposableLambdaImpl mainContent = new ComposableLambdaImpl(-1908805680, true, screenContent);
            ContentBlock footer = new ContentBlock(wearState, callbacks, (byte) 20);
            ComposableLambdaImpl footerContent = new ComposableLambdaImpl(-2043388369, true, footer);
            SectionSlot slot = new SectionSlot(mainContent, footerContent, null, 9);
            // dirty >> 12 & 0x70 moves content's flags from bits 16–18 to bits 4–6 of the changed
            // value passed to content.
            content.invoke(slot, composer, dirty >> 12 & 0x70);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun captures respiratoryViewModel as it stands after the defaults block,
            // together with the caller's original changed rather than dirty.
            scope.updateScope(new WearOsScreenRestart(account, connectionChecker, onSync, onClick, respiratoryViewModel, content, changed));
        }

    }

    public static final void WatchSettingsList(Map settings, boolean enabled, WatchError permissionStatus, Function0 onClick, Function2 onChange, Composer composer, int changed) {
        composer.startRestartGroup(2048560214);
        // settings and permissionStatus are compared by equality through changed; mask 0x2493
        // against 9362 skips only when all five reported unchanged.
        int dirty = changed | (composer.changed(settings) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16)
                | (composer.changed(permissionStatus) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onChange) ? 16384 : 8192);

        if (!((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            FlowUtils.surface(null, 0L, null, 0L, null, null, ComposableLambda.composableLambda(-302603495, new WatchSettingsScreen(settings, permissionStatus, enabled, onClick, onChange), composer), composer, 12582912, 127);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Unlike the surface content built above, the rerun lambda also carries changed.
            scope.updateScope(new WatchSettingsScreen(settings, enabled, permissionStatus, onClick, onChange, changed));
        }

    }

    static {
        // These are assigned in the static block rather than as constants, so code that runs
        // during class initialization before this block reads 0 for them.
        ICON_SIZE = 20.0F;
        TEXT_GAP = 18.0F;
        DIVIDER = 2.0F;
    }
}
