/*
 * Composable body for two metric rows, chosen by which constructor built it. Mode 0 compares a
 * minute total with the stored SLEEP_NEED_NORMAL_MINUTES value and builds explanatory body text
 * from the comparison. Mode 1 shows the total as a number, with TRAINING_LOAD_CHRONIC as secondary
 * text. Both branches read from SettingsStore2, format values and pass title, main text and
 * optional body to MetricRows.metricItem. They run only when the change flags or the composer
 * require it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.time.Duration;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SleepCoachMetricLambda implements Function3 {
    public final byte mode;
    public final Long minutes;
    public final SettingsStore2 settings;

    /**
     * Argument order alone sets the mode: (Long, SettingsStore2) gives mode 0.
     */
    public SleepCoachMetricLambda(Long minutes, SettingsStore2 settingsStore) {
        this.mode = (byte) 0;
        this.minutes = minutes;
        this.settings = settingsStore;
    }

    /**
     * (SettingsStore2, Long) gives mode 1, so swapping arguments at a call site changes which row
     * renders.
     */
    public SleepCoachMetricLambda(SettingsStore2 settingsStore, Long minutes) {
        this.mode = (byte) 1;
        this.settings = settingsStore;
        this.minutes = minutes;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        String bodyText;
        byte currentMode = this.mode;
        Object result = UnitObject.INSTANCE;
        SettingsStore2 settingsStore2 = this.settings;
        boolean shouldRun = false;
        // Both branches unbox minutes without a null check, so it must be non-null when invoke
        // runs.
        Long total = this.minutes;
        switch (currentMode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if ((changed & 17) != 16) {
                    shouldRun = true;
                }
                if (shouldRun || !composer.getSkipping()) {
                    long totalMinutes = total.longValue();
                    Long needMinutes = settingsStore2.get(MetricType.SLEEP_NEED_NORMAL_MINUTES);
                    Duration durationOfMinutes = Duration.ofMinutes(totalMinutes);
                    String strFormatDuration = DurationText.format(durationOfMinutes);
                    // There are three outcomes. With no stored value the result is SleepNone. A
                    // total above it gives SleepCoach with the surplus and the stored value.
                    // Otherwise the result is SameText with the stored value. For example, total
                    // 500 against 480 gives a 20-minute surplus, while 480 or 450 gives SameText,
                    // because equal is not above.
                    Object sleepCoachState = needMinutes == null ? SleepNone.INSTANCE : totalMinutes > needMinutes.longValue() ? new SleepCoach(DurationText.format(Duration.ofMinutes(totalMinutes - needMinutes.longValue())), DurationText.format(Duration.ofMinutes(needMinutes.longValue()))) : new SameText(DurationText.format(Duration.ofMinutes(needMinutes.longValue())));
                    if (sleepCoachState.equals(SleepNone.INSTANCE)) {
                        bodyText = null;
                        // Each outcome opens its own replace group with a distinct key, so
                        // composition keeps their slots apart when the outcome changes. SleepNone
                        // leaves the body text null.
                        composer.startReplaceGroup(-1927444592);
                        composer.endReplaceGroup();
                    } else if (sleepCoachState instanceof SleepCoach) {
                        composer.startReplaceGroup(1046204935);
                        SleepCoach sleepCoach = (SleepCoach) sleepCoachState;
                        bodyText = StringResources_androidKt.stringResource(R.string.settings_watch_metric_sleep_coach_body, new Object[]{sleepCoach.value, sleepCoach.preferredValue}, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Any other state type ends at WhenBranches.unmatched, and invoke returns
                        // null instead of Unit.
                        if (!(sleepCoachState instanceof SameText)) {
                            composer.startReplaceGroup(1046200587);
                            composer.endReplaceGroup();
                            WhenBranches.unmatched();
                            return null;
                        }
                        composer.startReplaceGroup(1046212446);
                        bodyText = StringResources_androidKt.stringResource(R.string.settings_watch_metric_sleep_coach_equal, new Object[]{((SameText) sleepCoachState).usualText}, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The main text is always the formatted total. The body is null when no stored
                    // need exists.
                    MetricRows.metricItem(StringResources_androidKt.stringResource(R.string.settings_watch_metric_sleep_coach, composer, 0), strFormatDuration, bodyText, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if ((changed2 & 17) != 16) {
                    shouldRun = true;
                }
                if (shouldRun || !composer2.getSkipping()) {
                    Long chronicLoad = settingsStore2.get(MetricType.TRAINING_LOAD_CHRONIC);
                    String title = StringResources_androidKt.stringResource(R.string.settings_watch_metric_training_load, composer2, 0);
                    // A missing chronic load yields null secondary text rather than a placeholder.
                    // The main text is the plain decimal form of the total.
                    String chronicText = chronicLoad != null ? String.valueOf(chronicLoad.longValue()) : null;
                    MetricRows.metricItem(title, String.valueOf(total.longValue()), chronicText, composer2, 0, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return result;
        }
    }
}
