/*
 * Draws one switch section of a device settings panel, chosen by kind, inside a Compose
 * composition. Each invoke() checks the change flags and the composer's skipping state, and either
 * replays nothing or emits a column layout node. The column holds a SettingsItem switch row bound
 * to one GarminWatchPanelUiState flag and the shared ValueCallback. A themed note is added while
 * the section's permission flag is set. All three branches emit the same node structure in the
 * same order; only the strings, the bound flag and the group keys differ.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import tech.obdelix.openwatch.R;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * The Garmin panel's switch sections (WatchSettingsLambda kinds 0-2, moved here): 0 music
 * controls, 1 calendar sync, 2 navigation on the watch, each a switch row bound to the state's
 * setting with its permission note while the permission is missing.
 */
public final class PanelSwitchSection implements Function2 {
    /**
     * Selects the branch in invoke(): 2 is navigation, 1 is calendar, and 0 or any other value is
     * music.
     */
    public final byte kind;
    public final GarminWatchPanelUiState state;
    /**
     * Passed as-is to SettingsItem.render; this class never reads the switch's new value itself.
     */
    public final ValueCallback callback;

    public PanelSwitchSection(final GarminWatchPanelUiState state, final ValueCallback callback, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    /**
     * The first argument must be the Composer and the second a boxed Integer of change flags, or
     * the casts throw.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 2: {
                // Navigation toggle, with a note when the navigation app permission is missing
                final Composer composer = (Composer)o;
                final int changedFlags = (Integer)o2;
                // Bit 0 of the flags forces the body to run; otherwise it runs only when the
                // composer is not skipping. For example, flags 1 always draw, while flags 0 on a
                // skipping pass go to skipToGroupEnd and keep what was emitted before.
                if ((changedFlags & 0x1) != 0 || !composer.getSkipping()) {
                    final GarminWatchPanelUiState state = this.state;
                    final Modifier paddedModifier = CloseableUtils.padding(Modifier.Companion, 0.0f, 8.0f, 1);
                    final MeasurePolicy rememberPolicy = ColumnMeasure.rememberPolicy(RepositoryKt.DEFAULT_SPACING, DeviceHelper.VERTICAL_TOP, composer, 0);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR of its
                    // halves; for example 0x100000002 gives 1 ^ 2 = 3.
                    final int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    final CompositionLocalMap currentLocalScope = composer.getCurrentCompositionLocalMap();
                    final Modifier rememberModified = ModifierUtil.rememberModified(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // Opens the column's node; endNode after the row and note must close it, or
                    // the composer's node nesting is left unbalanced.
                    composer.startReusableNode();
                    // On the first composition a new node is created from
                    // ViewModelBase.constructor; on later passes the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(ViewModelBase.constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    // Pushes the measure policy, composition locals and key hash, then after
                    // resetValue the modifier, into the node in this order.
                    HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, rememberPolicy);
                    HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, currentLocalScope);
                    final Integer compositeKey = hashCode;
                    HealthUtils.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, composer, compositeKey);
                    HealthUtils.resetValue(composer);
                    HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, rememberModified);
                    final String stringResource = StringResources_androidKt.stringResource(R.string.settings_watch_navigation, composer, 0);
                    final String stringResource2 = StringResources_androidKt.stringResource(R.string.settings_watch_navigation_body, composer, 0);
                    final boolean navigationOnWatch = state.navigationOnWatch;
                    final PaddingValues paddingValues = CloseableUtils.paddingValues(2, 16.0f);
                    // The row gets the title, the current navigationOnWatch value, the callback
                    // and the body string; it is drawn whether or not the permission is missing.
                    SettingsItem.render(stringResource, navigationOnWatch, this.callback, null, stringResource2, false, paddingValues, composer, 0, 40);
                    // Each outcome opens a replace group with its own key. Compose can then tell
                    // the note and its absence apart when the permission flag flips, and the empty
                    // group keeps the group count the same on every pass.
                    if (state.coMapsPermissionMissing) {
                        composer.startReplaceGroup(-234094868);
                        final String stringResource3 = StringResources_androidKt.stringResource(R.string.settings_watch_navigation_no_permission, composer, 0);
                        final ProvidableCompositionLocal local_THEME = ThemeHolder.LOCAL_THEME;
                        final TextStyle textStyle2 = ((ThemeValues)composer.consume(local_THEME)).typography.getBodyMedium();
                        final long onSurface = ((ThemeValues)composer.consume(local_THEME)).colors.onSurface;
                        // The note takes the theme's bodyMedium style and onSurface colour, both
                        // read from LOCAL_THEME.
                        TextSetter.setText(stringResource3, CloseableUtils.padding(Modifier.Companion, 16.0f, 0.0f, 2), onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 131064);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-233778265);
                        composer.endReplaceGroup();
                    }
                    // Closes the node after the note, so the note is laid out inside the same
                    // column as the row.
                    composer.endNode();
                }
                else {
                    // Nothing is emitted; the content from the last run stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Calendar toggle, with a note when the calendar permission is missing
                final Composer composer2 = (Composer)o;
                final int changedFlags2 = (Integer)o2;
                // The same skip rule as the navigation branch: flag bit 0 or a non-skipping
                // composer runs the body.
                if ((changedFlags2 & 0x1) != 0 || !composer2.getSkipping()) {
                    final GarminWatchPanelUiState state2 = this.state;
                    final Modifier paddedModifier2 = CloseableUtils.padding(Modifier.Companion, 0.0f, 8.0f, 1);
                    final MeasurePolicy rememberPolicy2 = ColumnMeasure.rememberPolicy(RepositoryKt.DEFAULT_SPACING, DeviceHelper.VERTICAL_TOP, composer2, 0);
                    final int hashCode2 = Long.hashCode(composer2.getCompoundKeyHash());
                    final CompositionLocalMap currentLocalScope2 = composer2.getCurrentCompositionLocalMap();
                    final Modifier rememberModified2 = ModifierUtil.rememberModified(composer2, paddedModifier2);
                    ComposeUiNode.Companion.getClass();
                    // The same node sequence as the navigation branch; changing it here alone
                    // would make the sections lay out differently.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ViewModelBase.constructor);
                    }
                    else {
                        composer2.useNode();
                    }
                    HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer2, rememberPolicy2);
                    HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer2, currentLocalScope2);
                    final Integer compositeKey2 = hashCode2;
                    HealthUtils.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, composer2, compositeKey2);
                    HealthUtils.resetValue(composer2);
                    HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer2, rememberModified2);
                    final String stringResource4 = StringResources_androidKt.stringResource(R.string.settings_watch_calendar, composer2, 0);
                    final String stringResource5 = StringResources_androidKt.stringResource(R.string.settings_watch_calendar_body, composer2, 0);
                    // The switch reflects state.calendarSync; only the strings, this flag and the
                    // permission check differ from the navigation branch.
                    final boolean calendarSync = state2.calendarSync;
                    final PaddingValues paddingValues2 = CloseableUtils.paddingValues(2, 16.0f);
                    SettingsItem.render(stringResource4, calendarSync, this.callback, null, stringResource5, false, paddingValues2, composer2, 0, 40);
                    // calendarPermissionMissing chooses between the note group keyed 805346575 and
                    // the empty group keyed 805661256.
                    if (state2.calendarPermissionMissing) {
                        composer2.startReplaceGroup(805346575);
                        final String stringResource6 = StringResources_androidKt.stringResource(R.string.settings_watch_calendar_no_permission, composer2, 0);
                        final ProvidableCompositionLocal local_THEME2 = ThemeHolder.LOCAL_THEME;
                        final TextStyle textStyle3 = ((ThemeValues)composer2.consume(local_THEME2)).typography.getBodyMedium();
                        final long onSurface2 = ((ThemeValues)composer2.consume(local_THEME2)).colors.onSurface;
                        TextSetter.setText(stringResource6, CloseableUtils.padding(Modifier.Companion, 16.0f, 0.0f, 2), onSurface2, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer2, 0, 0, 131064);
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(805661256);
                        composer2.endReplaceGroup();
                    }
                    // Ends the column, whichever group was taken above.
                    composer2.endNode();
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 0 and any kind not matched above, so an unexpected kind still
            // renders the music row instead of failing.
            default: {
                // Music toggle, with a note when media access is missing
                final Composer composer3 = (Composer)o;
                final int changedFlags3 = (Integer)o2;
                // Same skip rule as the other branches.
                if ((changedFlags3 & 0x1) != 0 || !composer3.getSkipping()) {
                    final GarminWatchPanelUiState state3 = this.state;
                    final Modifier paddedModifier3 = CloseableUtils.padding(Modifier.Companion, 0.0f, 8.0f, 1);
                    final MeasurePolicy rememberPolicy3 = ColumnMeasure.rememberPolicy(RepositoryKt.DEFAULT_SPACING, DeviceHelper.VERTICAL_TOP, composer3, 0);
                    final int hashCode3 = Long.hashCode(composer3.getCompoundKeyHash());
                    final CompositionLocalMap currentLocalScope3 = composer3.getCurrentCompositionLocalMap();
                    final Modifier rememberModified3 = ModifierUtil.rememberModified(composer3, paddedModifier3);
                    ComposeUiNode.Companion.getClass();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(ViewModelBase.constructor);
                    }
                    else {
                        composer3.useNode();
                    }
                    HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer3, rememberPolicy3);
                    HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer3, currentLocalScope3);
                    final Integer compositeKey3 = hashCode3;
                    HealthUtils.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, composer3, compositeKey3);
                    HealthUtils.resetValue(composer3);
                    HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer3, rememberModified3);
                    final String stringResource7 = StringResources_androidKt.stringResource(R.string.settings_watch_music, composer3, 0);
                    final String stringResource8 = StringResources_androidKt.stringResource(R.string.settings_watch_music_body, composer3, 0);
                    // The switch reflects state.musicControls and reports changes through the same
                    // callback field.
                    final boolean musicControls = state3.musicControls;
                    final PaddingValues paddingValues3 = CloseableUtils.paddingValues(2, 16.0f);
                    SettingsItem.render(stringResource7, musicControls, this.callback, null, stringResource8, false, paddingValues3, composer3, 0, 40);
                    // musicAccessMissing alone decides whether the no-access note appears; the row
                    // above is unaffected.
                    if (state3.musicAccessMissing) {
                        composer3.startReplaceGroup(-225471722);
                        final String stringResource9 = StringResources_androidKt.stringResource(R.string.settings_watch_music_no_access, composer3, 0);
                        final ProvidableCompositionLocal local_THEME3 = ThemeHolder.LOCAL_THEME;
                        final TextStyle textStyle4 = ((ThemeValues)composer3.consume(local_THEME3)).typography.getBodyMedium();
                        final long onSurface3 = ((ThemeValues)composer3.consume(local_THEME3)).colors.onSurface;
                        TextSetter.setText(stringResource9, CloseableUtils.padding(Modifier.Companion, 16.0f, 0.0f, 2), onSurface3, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer3, 0, 0, 131064);
                        composer3.endReplaceGroup();
                    }
                    else {
                        // The empty group with its own key stands in for the note when access is
                        // present.
                        composer3.startReplaceGroup(-225163768);
                        composer3.endReplaceGroup();
                    }
                    composer3.endNode();
                }
                else {
                    composer3.skipToGroupEnd();
                }
                // Every branch returns Unit.INSTANCE, the result a Kotlin Function2 returning Unit
                // must give.
                return Unit.INSTANCE;
            }
        }
    }
}
