package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restart of OnboardingScreenKt.ActionRow with the caller's arguments and defaults mask. */
public final class ActionRowUpdate implements Function2<Composer, Integer, Unit> {
   public final NavHostController navController;
   public final boolean enabled;
   public final Modifier modifier;
   public final String label;
   public final int changed;
   public final int defaults;

   public ActionRowUpdate(NavHostController navController, boolean enabled, Modifier modifier, String label, int changed, int defaults) {
      this.navController = navController;
      this.enabled = enabled;
      this.modifier = modifier;
      this.label = label;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public Unit invoke(Composer composer, Integer ignored) {
      OnboardingScreenKt.ActionRow(this.navController, this.enabled, this.modifier, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            this.defaults);
      return Unit.INSTANCE;
   }
}
