package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * List content callbacks picked by kind. Kind 17 is the watch data screen's metrics panel
 * (WatchMetricsUi.showMetricsPanel): one row per metric that has a stored value, in the metrics'
 * order. Metrics that share a label share one row (training load: acute with chronic as detail;
 * lactate threshold: power with heart rate; hill score with its parts; sleep coach: the night's
 * need with the usual need); sleep pressure has no row. The last item is the missing-metrics hint.
 */
public final class SettingsAction implements Function1 {
   public final Object value;
   public final byte kind;

   public SettingsAction(Object value, byte kind) {
      this.value = value;
      this.kind = kind;
   }

   @Override
   public Object invoke(Object arg) {
      if (this.kind != 17) {
         throw new IllegalArgumentException("SettingsAction kind " + this.kind);
      }
      SettingsStore2 store = (SettingsStore2)this.value;
      LazyListScope list = (LazyListScope)arg;
      for (MetricType type : MetricType.values()) {
         Long value = store.get(type);
         if (value == null) {
            continue;
         }
         Object row;
         switch (type) {
            case STRESS:
               row = new PlainMetricRow(R_STRESS, value, false);
               break;
            case BODY_ENERGY:
               row = new PlainMetricRow(R_BODY_BATTERY, value, false);
               break;
            case MODERATE_MINUTES:
               // Moderate and vigorous minutes share the intensity-minutes row: their sum.
               Long vigorous = store.get(MetricType.VIGOROUS_MINUTES);
               row = new PlainMetricRow(R_INTENSITY, value + (vigorous != null ? vigorous : 0L), false);
               break;
            case VIGOROUS_MINUTES:
               if (store.get(MetricType.MODERATE_MINUTES) != null) {
                  continue;
               }
               row = new PlainMetricRow(R_INTENSITY, value, false);
               break;
            case RECOVERY_TIME:
               row = new WatchMetricLambda(value, (byte)2);
               break;
            case TRAINING_READINESS:
               row = new WatchMetricLambda(value, (byte)3);
               break;
            case TRAINING_LOAD_ACUTE:
               row = new SleepCoachMetricLambda(store, value);
               break;
            case SLEEP_SCORE:
               row = new PlainMetricRow(R_SLEEP_SCORE, value, false);
               break;
            case SLEEP_AWAKENINGS:
               row = new WatchMetricLambda(value, (byte)1);
               break;
            case SLEEP_AWAKE_SECONDS:
               row = new WatchMetricLambda(value, (byte)0);
               break;
            case SLEEP_NEED_MINUTES:
               row = new SleepCoachMetricLambda(value, store);
               break;
            case SLEEP_RESTLESS_MOMENTS:
               row = new PlainMetricRow(R_RESTLESS, value, false);
               break;
            case FUNCTIONAL_THRESHOLD_POWER:
               row = new PlainMetricRow(R_FTP, value, true);
               break;
            case LACTATE_THRESHOLD_POWER:
               row = new ComposableMetricContent(store, value, (byte)0);
               break;
            case HILL_SCORE:
               row = new ComposableMetricContent(store, value, (byte)1);
               break;
            case ENDURANCE_SCORE:
               row = new PlainMetricRow(R_ENDURANCE, value, false);
               break;
            default:
               // Chronic load, the usual sleep need, the lactate threshold heart rate and the hill
               // parts are details of the rows above; sleep pressure is not shown.
               continue;
         }
         list.item(type.key, null, (kotlin.jvm.functions.Function3)new ComposableLambdaImpl(type.ordinal(), true, row));
      }
      // Last, the hint naming the expected metrics the watch has not sent (nothing when none).
      list.item("missing", null, (kotlin.jvm.functions.Function3)new ComposableLambdaImpl(-1302313541, true, new MissingMetricsItem(store)));
      return Unit.INSTANCE;
   }

   private static final int R_STRESS = tech.obdelix.openwatch.R.string.settings_watch_metric_stress;
   private static final int R_BODY_BATTERY = tech.obdelix.openwatch.R.string.settings_watch_metric_body_battery;
   private static final int R_INTENSITY = tech.obdelix.openwatch.R.string.settings_watch_metric_intensity_minutes;
   private static final int R_SLEEP_SCORE = tech.obdelix.openwatch.R.string.settings_watch_metric_sleep_score;
   private static final int R_RESTLESS = tech.obdelix.openwatch.R.string.settings_watch_metric_restless_moments;
   private static final int R_FTP = tech.obdelix.openwatch.R.string.settings_watch_metric_ftp;
   private static final int R_ENDURANCE = tech.obdelix.openwatch.R.string.settings_watch_metric_endurance_score;
}
