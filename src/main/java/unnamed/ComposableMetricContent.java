/*
 * Composable list-item content that draws one watch-metric row through MetricRows.row, with kind
 * choosing which. Kind 0 shows the held value as watts and adds a lactate-threshold heart-rate
 * detail when that metric exists. Any other kind shows the value as plain text and adds a
 * hill-score detail only when both strength and endurance exist. Metrics are read from
 * SettingsStore2 on each composition, and a missing metric leaves the detail null when passed to
 * the row.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposableMetricContent implements Function3 {
    public final byte kind; // switch discriminator
    /**
     * Settings store queried for the optional metrics each time the content composes.
     */
    public final SettingsStore2 source;
    /**
     * Main number shown on the row, formatted as watts for kind 0 and as plain text otherwise.
     */
    public final long value;

    public ComposableMetricContent(SettingsStore2 settingsStore2, long j, byte b) {
        this.kind = b;
        this.source = settingsStore2;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Stays null unless a branch below finds the metrics it needs.
        String detail = null;
        switch (this.kind) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    // Recomposes unless the flags masked with 0x11 equal 16 while the composer is
                    // skipping; in that case the previous output is kept.
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        // A null result means the store has no lactate-threshold value, and the
                        // row then gets no detail.
                        Number threshold = this.source.metric(MetricType.LACTATE_THRESHOLD_HEART_RATE);
                        String title = StringResources_androidKt.stringResource(R.string.settings_watch_metric_lactate_threshold, composer, 0);
                        // Each branch opens its own replace group, so the composer tracks the
                        // metric appearing or disappearing as a structural change.
                        if (threshold == null) {
                            composer.startReplaceGroup(1911977199);
                        } else {
                            composer.startReplaceGroup(1911977200);
                            detail = StringResources_androidKt.stringResource(R.string.settings_watch_metric_lactate_threshold_hr,
                                    new Object[]{threshold.longValue()}, composer, 0);
                        }
                        // Closes whichever of the two groups above was opened.
                        composer.endReplaceGroup();
                        // The title, the watts text built from value and the possibly null detail
                        // go to the shared row renderer.
                        MetricRows.row(title, StringResources_androidKt.stringResource(R.string.settings_watch_metric_watts, new Object[]{this.value}, composer, 0), detail, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        Long strength = this.source.metric(MetricType.HILL_STRENGTH);
                        Long endurance = this.source.metric(MetricType.HILL_ENDURANCE);
                        String title = StringResources_androidKt.stringResource(R.string.settings_watch_metric_hill_score, composer, 0);
                        // A detail needs both parts. If only strength, or only endurance, is
                        // present, detail stays null and no parts string is built.
                        if (strength != null && endurance != null) {
                            composer.startReplaceGroup(-1260608318);
                            detail = StringResources_androidKt.stringResource(R.string.settings_watch_metric_hill_score_parts, new Object[]{strength, endurance}, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // The empty group keeps the group structure the same shape in both
                            // branches.
                            composer.startReplaceGroup(-1260481838);
                            composer.endReplaceGroup();
                        }
                        // The value is shown unformatted; for example 42 becomes "42".
                        MetricRows.row(title, String.valueOf(this.value), detail, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
