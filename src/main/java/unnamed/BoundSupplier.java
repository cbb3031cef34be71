package unnamed;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action bound to the graph's controller. Kind 5 is the home page's continue action
 * (ConditionalAction): it leaves the page, going back one entry while there is one, and otherwise
 * runs the bound action (the host's close action, as the home page is the graph's root).
 */
public final class BoundSupplier implements Function0<Unit> {
   public final Function0 action;
   public final NavHostController navController;
   public final byte kind;

   public BoundSupplier(Function0 action, NavHostController navController, byte kind) {
      this.action = action;
      this.navController = navController;
      this.kind = kind;
   }

   @Override
   public Unit invoke() {
      if (this.kind != 5) {
         throw new IllegalArgumentException("BoundSupplier kind " + this.kind);
      }
      if (!this.navController.popBackStack()) {
         this.action.invoke();
      }
      return Unit.INSTANCE;
   }
}
