/*
 * Recomposes ConnectedScreen: the object holds the arguments of one ConnectedScreen call, and each
 * invoke with a Composer calls OnboardingScreenKt.ConnectedScreen again with those same arguments,
 * returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

/** Restart of OnboardingScreenKt.ConnectedScreen with the caller's arguments. */
public final class ConnectedScreenUpdate implements Function2<Composer, Integer, Unit> {
   public final NavHostController navController;
   public final Object startDestination;
   public final WeightFormatter weightFormatter;
   public final Function0 onNavigate;
   public final Modifier modifier;
   /**
    * The caller's changed-flags bitmask as it was when this object was built; it is never modified
    * afterwards.
    */
   public final int changed;

   public ConnectedScreenUpdate(NavHostController navController, Object startDestination, WeightFormatter weightFormatter,
         Function0 onNavigate, Modifier modifier, int changed) {
      this.navController = navController;
      this.startDestination = startDestination;
      this.weightFormatter = weightFormatter;
      this.onNavigate = onNavigate;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public Unit invoke(Composer composer, Integer ignored) {
      // Sets the low bit of the stored flags and runs the result through updateChangedFlags before
      // handing it to ConnectedScreen.
      OnboardingScreenKt.ConnectedScreen(this.navController, this.startDestination, this.weightFormatter, this.onNavigate, this.modifier,
            composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
