package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The metrics panel's last item: WatchMetricsUi.showMissingMetrics for the shown metrics. */
public final class MissingMetricsItem implements Function3 {
   public final SettingsStore2 store;

   public MissingMetricsItem(SettingsStore2 store) {
      this.store = store;
   }

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Integer)changedArg).intValue() & 0x11) != 16 || !composer.getSkipping()) {
         WatchMetricsUi.showMissingMetrics(this.store, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
