/*
 * A restart lambda that Compose calls to rerun OnboardingScreenKt.OnboardingContent with the six
 * arguments held in its fields and the stored change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

/** Restart of OnboardingScreenKt.OnboardingContent with the caller's arguments (kind 0). */
public final class OnboardingContentUpdate implements Function2<Composer, Integer, Unit> {
   public final WeightFormatter weightFormatter;
   public final Object startDestination;
   public final Object route;
   public final Function0 onNavigate;
   public final Function0 onClose;
   public final NavHostController navController;
   /**
    * The caller's change flags; they are reused on every restart in place of the int Compose
    * passes to invoke.
    */
   public final int changed;
   public final byte kind;

   public OnboardingContentUpdate(WeightFormatter weightFormatter, Object startDestination, Object route, Function0 onNavigate,
         Function0 onClose, NavHostController navController, int changed, byte kind) {
      this.weightFormatter = weightFormatter;
      this.startDestination = startDestination;
      this.route = route;
      this.onNavigate = onNavigate;
      this.onClose = onClose;
      this.navController = navController;
      this.changed = changed;
      this.kind = kind;
   }

   @Override
   public Unit invoke(Composer composer, Integer ignored) {
      // Bit 0 is set before updateChangedFlags so that the rerun is forced; for example, a stored
      // 6 goes into that adjustment as 7.
      OnboardingScreenKt.OnboardingContent(this.weightFormatter, this.startDestination, this.route, this.onNavigate, this.onClose,
            this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
