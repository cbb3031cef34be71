package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart of WatchMetricsUi.showMissingMetrics with the caller's arguments (kind 0: the early
 * return with nothing missing, kind 1: the hint drawn).
 */
public final class MetricsUpdate implements Function2<Composer, Integer, Unit> {
   public final SettingsStore2 store;
   public final int changed;
   public final byte kind;

   public MetricsUpdate(SettingsStore2 store, int changed, byte kind) {
      this.store = store;
      this.changed = changed;
      this.kind = kind;
   }

   @Override
   public Unit invoke(Composer composer, Integer ignored) {
      WatchMetricsUi.showMissingMetrics(this.store, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
