package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavDestination;

import kotlin.reflect.KClass;

/** Compose and Navigation members of this bag. */
public final class qk0 {
   private qk0() {
   }

   /** stringResource(id). */
   public static String Q(int id, Composer composer) {
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   /** stringResource(id, formatArgs). */
   public static String R(int id, Object[] formatArgs, Composer composer) {
      return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
   }

   /** updateChangedFlags: the changed flags a restart passes on. */
   public static int V(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }

   /** NavDestination.hasRoute(route). */
   public static boolean y(NavDestination destination, KClass<?> route) {
      return NavDestination.Companion.hasRoute(destination, route);
   }
}
