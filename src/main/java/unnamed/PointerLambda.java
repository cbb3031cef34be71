package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts and content callbacks picked by kind. Kind 11 is the alarm dialog's title, 12 the alarms page's restart; kind 14 is WatchMetricsUi.showWatchDataScreen
 * with the caller's arguments. (The other kinds' screens, ScreenHelpers and SensorSettingsContent,
 * are not in the build yet.)
 */
public final class PointerLambda implements Function2 {
   public final Object value;
   public final int changed;
   public final byte kind;

   public PointerLambda(Object value, int changed, byte kind) {
      this.value = value;
      this.changed = changed;
      this.kind = kind;
   }

   public PointerLambda(Object value, byte kind) {
      this(value, 0, kind);
   }

   @Override
   public Object invoke(Object composer, Object ignored) {
      if (this.kind == 12) {
         // AlarmScreens.AlarmsScreen's restart with the caller's arguments.
         AlarmScreens.AlarmsScreen((AlarmViewModel)this.value, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      if (this.kind == 11) {
         // The alarm dialog's title (AlarmTimeDialog).
         AlarmDialogParts.title((Composer)composer);
         return Unit.INSTANCE;
      }
      if (this.kind != 14) {
         throw new IllegalArgumentException("PointerLambda kind " + this.kind);
      }
      WatchMetricsUi.showWatchDataScreen((WatchMetricsViewModel)this.value, (Composer)composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
