package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import tech.obdelix.openwatch.R;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * A watch data row with only a label and the value (stress, body battery, intensity minutes, sleep
 * score, restless moments, FTP in watts, endurance score); a lazy item's content.
 */
public final class PlainMetricRow implements Function3 {
   public final int label;
   public final long value;
   public final boolean watts;

   public PlainMetricRow(int label, long value, boolean watts) {
      this.label = label;
      this.value = value;
      this.watts = watts;
   }

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Integer)changedArg).intValue() & 0x11) != 16 || !composer.getSkipping()) {
         String text = this.watts
               ? StringResources_androidKt.stringResource(R.string.settings_watch_metric_watts, new Object[]{this.value}, composer, 0)
               : String.valueOf(this.value);
         MetricRows.row(StringResources_androidKt.stringResource(this.label, composer, 0), text, null, composer, 0, 4);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
