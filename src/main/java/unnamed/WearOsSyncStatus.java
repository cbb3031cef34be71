/*
 * Draws the Wear OS watch's sync status block as one Compose column: a fixed explanation, the last
 * sync time or a never-synced line, the account's missing permissions, the nights still to go, its
 * sync error, and a sync button. The constructor only stores its six arguments, and invoke casts
 * them back while taking the Composer and the changed mask as its own two arguments, so it serves
 * as composable content. The account's id keys both lookups into the ConnectionChecker, and an
 * entry in its suppressed map hides the permissions and the error alike. Each optional part sits
 * in a replace group whose key differs between its two branches.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import java.time.Instant;
import java.util.Map;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * SyncStatusLambda kind 1, moved here (SyncStatusLambda cannot compile whole yet): the Wear OS
 * watch's sync status block. The account goes in first, the app's sync state in third, the nights
 * the skin temperature baseline still needs in fourth, the "sync now" callback in second and the
 * permission-request callback in fifth.
 */
public final class WearOsSyncStatus implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * True while a sync runs: it disables the button and is handed to the button's content.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;

    /**
     * The arguments are kept in untyped fields and cast back in invoke, so a value of another type
     * fails only there, with a ClassCastException.
     */
    public WearOsSyncStatus(AccountItem account, ConnectionChecker syncState, Integer totalDebt, boolean syncing, Function0 onSyncNow, ValueCallback onRequestAction) {
        this.first = account;
        this.third = syncState;
        this.fourth = totalDebt;
        this.flag = syncing;
        this.second = onSyncNow;
        this.fifth = onRequestAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String syncStr;
                AccountItem accountItem = (AccountItem) this.first;
                ConnectionChecker syncState = (ConnectionChecker) this.third;
                Integer totalDebt = (Integer) this.fourth;
                boolean syncing = this.flag;
                Function0 onSyncNow = (Function0) this.second;
                ValueCallback onRequestAction = (ValueCallback) this.fifth;
                Composer composer3 = (Composer) obj;
                int changed2 = (Integer) obj2;
                // The body is skipped when the low two bits of the changed mask equal 2 and the
                // composer allows skipping; any other mask composes it again.
                if ((changed2 & 3) != 2 || !composer3.getSkipping()) {
                    Modifier modifierBase = Modifier.Companion;
                    // The column gets 16 of padding on each side, and ColumnLayout.a builds its
                    // measure policy with top vertical placement.
                    Modifier m2 = LayoutFacades.padding(modifierBase, 16.0f);
                    MeasurePolicy a2 = ColumnLayout.a(new ok(12.0f, new ThrowHelpers((byte) 0)), DeviceHelper.VERTICAL_TOP, composer3, 0);
                    int i12 = Long.hashCode(composer3.getCompoundKeyHash());
                    CompositionLocalMap l4 = composer3.getCurrentCompositionLocalMap();
                    Modifier c3 = ModifierMaterializer.materialize(composer3, m2);
                    ComposeHelpers.d.getClass();
                    kotlin.jvm.functions.Function0 update3 = ComposeUiNode.Companion.getConstructor();
                    // The node steps must stay in this order: start the reusable node, create it
                    // when inserting or reuse it otherwise, set the measure policy, locals, key
                    // hash and modifier, then close it with endNode below.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(update3);
                    } else {
                        composer3.useNode();
                    }
                    HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer3, a2);
                    HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer3, l4);
                    Integer valueOf2 = i12;
                    HealthUtils.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, composer3, valueOf2);
                    HealthUtils.resetValue(composer3);
                    HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer3, c3);
                    String watchSyncBody = StringResources_androidKt.stringResource(R.string.settings_watch_wearos_sync_body, composer3, 0);
                    ProvidableCompositionLocal themeKey2 = ThemeHolder.LOCAL_THEME;
                    TextSetter.b(watchSyncBody, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer3.consume(themeKey2)).typography.getBodyMedium(), composer3, 0, 0, 131070);
                    Instant instant = accountItem.lastSyncedAt;
                    String str3 = accountItem.id;
                    // A null lastSyncedAt shows the never-synced text; otherwise the time is
                    // formatted by WatchDetailParts.formatInstant and put into the last-synced
                    // string.
                    if (instant == null) {
                        syncStr = Messages.l(composer3, -992799577, R.string.settings_watch_never_synced, composer3, false);
                    } else {
                        composer3.startReplaceGroup(-992695572);
                        syncStr = StringResources_androidKt.stringResource(R.string.settings_watch_last_synced, new Object[]{WatchDetailParts.formatInstant(instant)}, composer3, 0);
                        composer3.endReplaceGroup();
                    }
                    TextStyle textStyle4 = ((ThemeValues) composer3.consume(themeKey2)).typography.getBodySmall();
                    TextSetter.b(syncStr, null, ((ThemeValues) composer3.consume(themeKey2)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer3, 0, 0, 131066);
                    Map suppressed = syncState.suppressed;
                    // getClass() throws NullPointerException here if the account id is null,
                    // before the id serves as a map key.
                    str3.getClass();
                    Object obj3 = syncState.missingPermissions.get(str3);
                    PartialResult perms = (PartialResult) obj3;
                    // Accounts listed in the suppressed map show neither missing permissions nor errors.
                    if (suppressed.containsKey(str3)) {
                        perms = null;
                    }
                    // The two group keys differ by one, so showing or hiding the permissions
                    // section replaces a group instead of reusing the other branch's slots.
                    if (perms == null) {
                        composer3.startReplaceGroup(-992394501);
                    } else {
                        composer3.startReplaceGroup(-992394500);
                        MissingPermissionsKt.missingPermissionsSection(perms, onRequestAction::invoke, null, composer3, 0);
                    }
                    composer3.endReplaceGroup();
                    // Only a null count hides the nights line; a count of 0 still shows it, as
                    // NightsToGoText(0).
                    if (totalDebt == null) {
                        composer3.startReplaceGroup(-992321620);
                    } else {
                        composer3.startReplaceGroup(-992321619);
                        WearOsSettingsUi.NightsToGoText(totalDebt.intValue(), 0, composer3);
                    }
                    composer3.endReplaceGroup();
                    Map perAccountSyncErrors = syncState.syncErrors;
                    Object obj4 = perAccountSyncErrors.get(str3);
                    SyncError error = (SyncError) obj4;
                    // The same suppression rule as for permissions: a suppressed account shows no
                    // error even when syncErrors holds one.
                    if (suppressed.containsKey(str3)) {
                        error = null;
                    }
                    // The error becomes a user message through SyncErrorMessages, which
                    // Utils.errorMessage then resolves with the composer; when that yields null,
                    // no error line is drawn.
                    String errorMessage = Utils.errorMessage(error != null ? SyncErrorMessages.syncUserMessage(error) : null, composer3);
                    if (errorMessage == null) {
                        composer3.startReplaceGroup(-992220095);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-992220094);
                        TextStyle textStyle5 = ((ThemeValues) composer3.consume(themeKey2)).typography.getBodySmall();
                        // The error line is drawn in the theme's error colour.
                        TextSetter.b(errorMessage, null, ((ThemeValues) composer3.consume(themeKey2)).colors.error, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle5, composer3, 0, 0, 131066);
                        composer3.endReplaceGroup();
                    }
                    // The button calls onSyncNow and is enabled only while no sync runs: with
                    // syncing true it is disabled, and SyncButtonContent also gets true to draw
                    // its content.
                    FlowUtils.primaryButton(onSyncNow, modifierBase, !syncing, null, null, null, ComposableLambda.composableLambda(251487993, new SyncButtonContent(syncing), composer3), composer3, 1572912, 56);
                    composer3.endNode();
                } else {
                    // Skipping leaves the previously composed block in place.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
