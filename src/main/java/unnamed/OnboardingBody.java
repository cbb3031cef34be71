/*
 * The body lambda a scaffold calls with its inner padding. Unless Compose can skip it, it renders
 * OnboardingScreenKt.ConnectedScreen with the held controller, start destination, weight formatter
 * and close action, on a modifier padded by that padding.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/**
 * The scaffold's body: the app's NavHost (OnboardingScreenKt.ConnectedScreen) inside the
 * scaffold's padding. onClose is the action the graph's screens get as their primary action.
 */
public final class OnboardingBody implements Function3<PaddingValues, Composer, Integer, Unit> {
   public final NavigationLock lock;
   public final NavDestination destination;
   public final Object startDestination;
   public final State<NavBackStackEntry> entryState;
   public final NavHostController navController;
   public final WeightFormatter weightFormatter;
   public final Function0 onClose;

   public OnboardingBody(NavigationLock lock, NavDestination destination, Object startDestination, State<NavBackStackEntry> entryState,
         NavHostController navController, WeightFormatter weightFormatter, Function0 onClose) {
      this.lock = lock;
      this.destination = destination;
      this.startDestination = startDestination;
      this.entryState = entryState;
      this.navController = navController;
      this.weightFormatter = weightFormatter;
      this.onClose = onClose;
   }

   @Override
   public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
      int flags = changed;
      // When the caller leaves the padding's change bits (mask 6) unset, the composer compares the
      // padding with its last value and sets 4 if it changed or 2 if it is the same.
      if ((flags & 6) == 0) {
         flags |= composer.changed(padding) ? 4 : 2;
      }
      // Skips only when the masked result is exactly 18 and the composer allows skipping. For
      // example, changed 16 with an unchanged padding gives 18 and can skip. Changed 17 (bit 0
      // set) becomes 19 and always renders.
      if ((flags & 19) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         OnboardingScreenKt.ConnectedScreen(this.navController, this.startDestination, this.weightFormatter, this.onClose,
               PaddingKt.padding(Modifier.Companion, padding), composer, 0);
      }
      return Unit.INSTANCE;
   }
}
