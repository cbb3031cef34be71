/*
 * Compose screens for stored watch metrics. showWatchDataScreen fetches a WatchMetricsViewModel
 * from the current LocalViewModelStoreOwner, reads its uiState and hands it to
 * showWatchDataContent. That function shows a progress indicator while loading, the error when one
 * is set, an empty-state message when no metrics are stored, and otherwise showMetricsPanel.
 * showMissingMetrics compares the fixed watchMetrics list with the stored metrics map and draws
 * one sentence naming the labels not yet present. Each function opens a restart group and, at its
 * end, hands the group's ScopeUpdateScope an object holding its arguments and flags.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;

import tech.obdelix.openwatch.R;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class WatchMetricsUi {
    /**
     * The ten metrics checked by showMissingMetrics; missing ones are collected in this list's
     * order before their labels are deduplicated.
     */
    public static final List watchMetrics;

    static {
        MetricType metricType = MetricType.TRAINING_READINESS;
        MetricType metricType2 = MetricType.TRAINING_LOAD_ACUTE;
        watchMetrics = ArraysKt.asList(new MetricType[]{MetricType.STRESS, MetricType.BODY_ENERGY, MetricType.MODERATE_MINUTES, MetricType.SLEEP_SCORE, MetricType.SLEEP_AWAKE_SECONDS, MetricType.SLEEP_AWAKENINGS, MetricType.SLEEP_NEED_MINUTES, MetricType.RECOVERY_TIME, metricType, metricType2});
    }

    public static final void showMissingMetrics(final SettingsStore2 settingsStore2, Composer composer, int i) {
        composer.startRestartGroup(-1302313540);
        // Bit 4 marks settingsStore2 as changed and bit 2 as unchanged. With i = 0 and an
        // unchanged store, i1 is 2, so (i1 & 3) == 2 and the body is skipped whenever the composer
        // allows skipping.
        int i1 = (composer.changed(settingsStore2) ? 4 : 2) | i;
        if ((i1 & 3) != 2 || !composer.getSkipping()) {
            Iterable metrics = watchMetrics;
            metrics.getClass();
            // Metrics the watch is expected to report but that have no stored value yet
            ArrayList missing = new ArrayList();
            for (Object metric : metrics) {
                if (!settingsStore2.metrics.containsKey((MetricType) metric)) {
                    missing.add(metric);
                }
            }
            // With nothing missing, the group is closed here and the function returns without
            // drawing. MetricsUpdate gets kind 0 on this path and kind 1 on the normal path below.
            if (missing.isEmpty()) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new MetricsUpdate(settingsStore2, i, (byte) 0));
                    return;
                }
                return;
            }
            // The stringResource lookups sit in their own replace group, which is closed before
            // the message text is drawn.
            composer.startReplaceGroup(-1687823328);
            ArrayList arrayList = new ArrayList(pz.d0(missing, 10));
            int size = missing.size();
            int i2 = 0;
            while (i2 < size) {
                Object metric = missing.get(i2);
                i2++;
                int i3;
                // Labels are chosen by ordinal, and several ordinals share one string: 6 and 7
                // both give the training-load label, and 18 to 20 the hill-score label. An ordinal
                // above 21 goes to ThrowHelpers.unreachable and returns.
                switch (((MetricType) metric).ordinal()) {
                    case 0:
                        i3 = R.string.settings_watch_metric_stress;
                        break;
                    case 1:
                        i3 = R.string.settings_watch_metric_body_battery;
                        break;
                    case 2:
                    case 3:
                        i3 = R.string.settings_watch_metric_intensity_minutes;
                        break;
                    case 4:
                        i3 = R.string.settings_watch_metric_recovery_time;
                        break;
                    case 5:
                        i3 = R.string.settings_watch_metric_training_readiness;
                        break;
                    case 6:
                    case 7:
                        i3 = R.string.settings_watch_metric_training_load;
                        break;
                    case 8:
                        i3 = R.string.settings_watch_metric_sleep_score;
                        break;
                    case 9:
                        i3 = R.string.settings_watch_metric_awakenings;
                        break;
                    case 10:
                        i3 = R.string.settings_watch_metric_awake;
                        break;
                    case 11:
                        i3 = R.string.settings_watch_data_title;
                        break;
                    case 12:
                    case 13:
                        i3 = R.string.settings_watch_metric_sleep_coach;
                        break;
                    case 14:
                        i3 = R.string.settings_watch_metric_restless_moments;
                        break;
                    case 15:
                        i3 = R.string.settings_watch_metric_ftp;
                        break;
                    case 16:
                    case 17:
                        i3 = R.string.settings_watch_metric_lactate_threshold;
                        break;
                    case 18:
                    case 19:
                    case 20:
                        i3 = R.string.settings_watch_metric_hill_score;
                        break;
                    case 21:
                        i3 = R.string.settings_watch_metric_endurance_score;
                        break;
                    default:
                        ThrowHelpers.unreachable();
                        return;
                }
                arrayList.add(StringResources_androidKt.stringResource(i3, composer, 0));
            }
            composer.endReplaceGroup();
            // The LinkedHashSet drops repeated labels and keeps first-seen order, so two missing
            // metrics with ordinals 2 and 3 put the intensity-minutes label in once. The result is
            // formatted by TimePickerLayout.formatList and inserted into
            // settings_watch_data_missing.
            String stringResWithArgs = StringResources_androidKt.stringResource(R.string.settings_watch_data_missing, new Object[] {TimePickerLayout.formatList(CollectionUtils2.toOrderedList(new LinkedHashSet(arrayList)))}, composer, 0);
            ProvidableCompositionLocal localTheme = ThemeHolder.LOCAL_THEME;
            // Padded by 16 and 8 on Modifier.Companion, in the theme's onSurfaceVariant colour and
            // bodySmall style, both read through ThemeHolder.LOCAL_THEME.
            TextSetter.drawText(stringResWithArgs, LayoutFacades.padding(Modifier.Companion, 16.0f, 8.0f), ((ThemeValues) composer.consume(localTheme)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0,
                    ((ThemeValues) composer.consume(localTheme)).typography.getBodySmall(), composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after drawing or skipping, but not after the early return above.
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new MetricsUpdate(settingsStore2, i, (byte) 1));
        }
    }

    public static final void showMetricsPanel(final SettingsStore2 settingsStore2, final Modifier modifier2, Composer composer, final int i) {
        int i2;
        composer.startRestartGroup(603879176);
        // Change bits are computed only when the caller left them unset: bits 6 for settingsStore2
        // (4 changed, 2 unchanged) and bits 48 for modifier2 (32 changed, 16 unchanged).
        if ((i & 6) == 0) {
            i2 = i | (composer.changed(settingsStore2) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier2) ? 32 : 16;
        }
        // Skips only if both arguments read as unchanged (bits 18) and bit 1 is clear. From
        // showWatchDataContent, i is 48, so i2 is 50 or 52. An unchanged store gives 50 & 19 = 18
        // and allows skipping; a changed one gives 52 & 19 = 16 and always recomposes.
        if ((i2 & 19) != 18 || !composer.getSkipping()) {
            Modifier A2 = nt1.A(modifier2);
            zp2 paddingValues = new zp2(16.0f, 16.0f, 16.0f, 16.0f);
            ok spacedAlignedArrangement = new ok(8.0f, new ThrowHelpers((byte) 0));

            // True when bits 2, 4 and 8 read exactly 4, meaning the store was reported as changed.
            boolean changed = (i2 & 14) == 4;

            Object rememberedValue = composer.rememberedValue();

            // SettingsAction is rebuilt only when settingsStore2 changed or the slot still holds
            // Composer.Companion.getEmpty(). Otherwise the remembered instance is passed again.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsAction(settingsStore2, (byte) 17);
                composer.updateRememberedValue(rememberedValue);
            }

            oi0.a(0, 490, null, null, spacedAlignedArrangement, null, (Function1) rememberedValue, composer, null, A2, paddingValues, false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The updater keeps the caller's original flags i, not i2.
            endRestartGroup.updateScope(new SettingsSectionUpdater(settingsStore2, modifier2, i, (byte) 8));
        }
    }

    public static final void showWatchDataScreen(WatchMetricsViewModel model, Composer composer, int i) {
        composer.startRestartGroup(359524712);
        // Bit 2 is forced on, so the model argument always counts as unchanged and only the
        // composer's skipping state decides whether the body runs.
        int i2 = i | 2;
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            composer.startDefaults();
            // When bit 1 of i is set and defaults are still valid, the model passed in is kept.
            // Otherwise it is replaced by a view model resolved from the current
            // LocalViewModelStoreOwner with a HiltViewModels default factory and extras.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (owner == null) {
                    v53.i("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = InsertHelper.rememberFactory(HiltViewModels.defaultFactory(owner), composer);
                CreationExtras extras = HiltViewModels.defaultExtras(owner);
                model = (WatchMetricsViewModel) FilterUtils.getViewModel(JvmClassMappingKt.getKotlinClass(WatchMetricsViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            // Reads the current uiState value through DurationFactory.collectAsState and passes it
            // with modifier null and flags 8; the content function uses that modifier only on its
            // skip path.
            WatchDataUiState uiState = (WatchDataUiState) DurationFactory.collectAsState(model.uiState, composer).getValue();
            WatchMetricsUi.showWatchDataContent(uiState, null, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Holds the model as resolved above together with the original i.
            endRestartGroup.updateScope(new PointerLambda(model, i, (byte) 14));
        }
    }

    public static final void showWatchDataContent(final WatchDataUiState watchDataUiState, Modifier modifier2, Composer composer, final int i) {
        Modifier trueValue;

        // A null state throws here, before the restart group opens.
        watchDataUiState.getClass();
        String error = watchDataUiState.error;
        final SettingsStore2 settingsStore2 = watchDataUiState.settings;
        composer.startRestartGroup(-296979359);

        // Bit 48 is always added, so the modifier counts as unchanged. With i = 8 and an unchanged
        // state, i2 = 8 | 2 | 48 = 58, and 58 & 19 = 18 lets the composer skip.
        int i2 = i | (composer.changedInstance(watchDataUiState) ? 4 : 2) | 48;

        if ((i2 & 19) != 18 || !composer.getSkipping()) {
            Modifier modifier3 = Modifier.Companion;

            // Branch order sets precedence: loading beats error, and error beats the metrics
            // check, so a state that is loading and has an error shows only the progress
            // indicator. Each branch uses its own replace group key.
            if (watchDataUiState.loading) {
                composer.startReplaceGroup(-1929318237);

                Modifier dpValue = Spacings.BASE;

                MeasurePolicy measure = BoxLayout.measure(DeviceHelper.CENTER, false);
                int localMap = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier colored = ModifierUtils.background(composer, dpValue);
                ComposeRuntime.INSTANCE.getClass();
                // A node is created only while inserting and reused otherwise. The four
                // setIfChanged calls then write the measure policy, composition-local map,
                // compound key hash and modifier onto it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ViewModelBase.constructor);
                } else {
                    composer.useNode();
                }
                HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, measure);
                HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, localMap2);
                HealthUtils.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, composer, localMap);
                HealthUtils.endNode(composer);
                HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, colored);
                // The progress indicator is the box's only child.
                ProgressIndicator.render(null, 0L, 0.0f, 0, 0.0f, composer, 0, 63);
                composer.endNode();
                composer.endReplaceGroup();
                trueValue = modifier3;
            } else if (error == null) {
                // Reached only with no error: an empty metrics map gets a message, anything else
                // gets the panel.
                if (settingsStore2.metrics.isEmpty()) {
                    composer.startReplaceGroup(-1929307828);
                    Modifier trueValue2 = LayoutFacades.padding(Spacings.BASE, 24.0f);
                    MeasurePolicy measure2 = BoxLayout.measure(DeviceHelper.CENTER, false);
                    int localMap3 = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier colored2 = ModifierUtils.background(composer, trueValue2);
                    ComposeRuntime.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ViewModelBase.constructor);
                    } else {
                        composer.useNode();
                    }
                    HealthUtils.setIfChanged(DeviceHelper.TOP_ALIGNED, composer, measure2);
                    HealthUtils.setIfChanged(DeviceHelper.END_ALIGNED, composer, localMap4);
                    HealthUtils.setIfChanged(DeviceHelper.BOTTOM_ALIGNED, composer, localMap3);
                    HealthUtils.endNode(composer);
                    HealthUtils.setIfChanged(DeviceHelper.START_ALIGNED, composer, colored2);

                    // The empty-state text sits in a box padded by 24 from Spacings.BASE, in the
                    // same colour as the missing-metrics sentence but in bodyMedium style.
                    String stringRes = StringResources_androidKt.stringResource(R.string.settings_watch_data_empty, composer, 0);

                    ProvidableCompositionLocal localTheme = ThemeHolder.LOCAL_THEME;

                    TextSetter.drawText(stringRes, null, ((ThemeValues) composer.consume(localTheme)).colors.onSurfaceVariant, 0L, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(localTheme)).typography.getBodyMedium(), composer, 0, 0, 130042);

                    composer.endNode();
                    composer.endReplaceGroup();
                    trueValue = modifier3;
                } else {
                    composer.startReplaceGroup(-1929292961);
                    trueValue = modifier3;
                    // Flags 48 tell showMetricsPanel the modifier is unchanged, leaving only the
                    // settings check.
                    WatchMetricsUi.showMetricsPanel(settingsStore2, trueValue, composer, 48);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1929312073);

                // The raw error string goes to CloseableUtils.drawIcon, padded by 16 on
                // Modifier.Companion.
                CloseableUtils.drawIcon(error, LayoutFacades.padding(modifier3, 16.0f), composer, 0, 4);

                composer.endReplaceGroup();
                trueValue = modifier3;
            }
        } else {
            composer.skipToGroupEnd();
            trueValue = modifier2;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart callback receives Modifier.Companion after drawing, and the caller's
            // modifier2 when composition was skipped.
            endRestartGroup.updateScope(new ScaleSettingsUpdater(watchDataUiState, trueValue, i, (byte) 16));
        }
    }
}
