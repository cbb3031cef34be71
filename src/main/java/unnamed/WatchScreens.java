package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The watch route bodies the route table registers. dataContent is the WatchData route's: the
 * watch data screen, whose view model comes from the entry's store and reads the route's deviceId
 * from the entry's saved state.
 */
public final class WatchScreens {
   public static final ComposableLambdaImpl dataContent = new ComposableLambdaImpl(-1573419523, false,
         (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>)(scope, entry, composer, changed) -> {
            WatchMetricsUi.showWatchDataScreen(null, composer, 0);
            return Unit.INSTANCE;
         });

   private WatchScreens() {
   }
}
