/*
 * Renders one metric row in Compose from a stored Long, with the metric chosen by id. Each branch
 * resolves a label string, formats the value and passes both to WatchMetricItems.item, unless the
 * flags show no change and the composer can skip. Ids 0 and 2 show durations, 0 from seconds and 2
 * from minutes. Ids 1, 3 and above show the raw number.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.time.Duration;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function3;

public final class WatchMetricLambda implements Function3 {
   public final byte id;
   public final Long value;

   public WatchMetricLambda(final Long value, final byte id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      byte id = this.id;
      Unit unit = Unit.INSTANCE;
      Long value = this.value;
      Composer composer = (Composer)p2;
      int flags = ((Integer)p3).intValue();
      // Keeps bits 0 and 4 of the flags. The row is skipped only when bit 4 is set, bit 0 is clear
      // and the composer is skipping. Flags 0x10 or 0x12 can skip, while 0x11 always emits.
      int changed = flags & 0x11;
      switch (id) {
         case 0:
            if (changed != 16 || !composer.getSkipping()) {
               String label = StringResources_androidKt.stringResource(R.string.settings_watch_metric_awake, composer, 0);
               // value is unboxed only inside the emitting branch. A null value causes no trouble
               // while skipping but throws NullPointerException when the row is emitted.
               Duration duration = Duration.ofSeconds(value.longValue());
               WatchMetricItems.item(label, DurationText.format(duration), null, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         case 1:
            if (changed != 16 || !composer.getSkipping()) {
               // The raw count is shown as its decimal text, so 3 becomes "3".
               WatchMetricItems.item(StringResources_androidKt.stringResource(R.string.settings_watch_metric_awakenings, composer, 0), String.valueOf(value.longValue()), null, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         case 2:
            if (changed != 16 || !composer.getSkipping()) {
               String label = StringResources_androidKt.stringResource(R.string.settings_watch_metric_recovery_time, composer, 0);
               // The same number reads as minutes here. A value of 90 shows as 90 minutes, where
               // id 0 would treat it as 90 seconds.
               Duration duration = Duration.ofMinutes(value);
               WatchMetricItems.item(label, DurationText.format(duration), null, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         default:
            if (changed != 16 || !composer.getSkipping()) {
               // Every id other than 0 to 2 lands here and shows the training readiness label with
               // the raw number.
               WatchMetricItems.item(StringResources_androidKt.stringResource(R.string.settings_watch_metric_training_readiness, composer, 0), String.valueOf(value.longValue()), null, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
      }
   }
}
