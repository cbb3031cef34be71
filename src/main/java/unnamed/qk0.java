package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.StateFlow;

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

   /** material3 Scaffold; null slots and zero colours take its defaults (MaterialFacades.scaffold). */
   public static void b(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton,
         int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Object content,
         Composer composer, int changed) {
      MaterialFacades.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
            containerColor, contentColor, contentWindowInsets, (Function3) content, composer);
   }

   /** StateFlow.collectAsState(). */
   public static <T> State<T> h(StateFlow<? extends T> flow, Composer composer) {
      return DurationFactory.collectAsState(flow, composer);
   }

   /** pluralStringResource(id, count, formatArgs). */
   public static String N(int id, int count, Object[] formatArgs, Composer composer) {
      return DurationFactory.pluralStringResource(id, count, formatArgs, composer);
   }
}
