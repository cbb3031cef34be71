/*
 * Keeps the arguments of one composition and, when Compose calls it again to recompose, runs that
 * composable again with them. The kind byte picks which call to make, and kind 8 is the only one
 * handled.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restarts picked by kind; kind 8 is WatchMetricsUi.showMetricsPanel with the caller's arguments. */
public final class SettingsSectionUpdater implements Function2<Composer, Integer, Unit> {
   public final Object first;
   public final Object second;
   public final int changed;
   public final byte kind;

   public SettingsSectionUpdater(Object first, Object second, int changed, byte kind) {
      this.first = first;
      this.second = second;
      this.changed = changed;
      this.kind = kind;
   }

   @Override
   public Unit invoke(Composer composer, Integer ignored) {
      // Any other kind throws here. A wrong kind therefore fails only when the restart runs, not
      // when the object is built.
      if (this.kind != 8) {
         throw new IllegalArgumentException("SettingsSectionUpdater kind " + this.kind);
      }
      // The stored changed bits get bit 1 before updateChangedFlags, which marks the call as
      // forced. The casts require first to be a SettingsStore2 and second a Modifier.
      WatchMetricsUi.showMetricsPanel((SettingsStore2)this.first, (Modifier)this.second, composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
