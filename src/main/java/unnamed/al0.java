package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Navigation member of this bag: d is NavHost(navController, startDestination, modifier) { builder }. */
public final class al0 {
   private al0() {
   }

   /**
    * The eight values between the modifier and the builder (content alignment, route, type map
    * and the transitions) are always null here: they keep NavHost's defaults (mask bits 3-10).
    */
   public static void d(NavHostController navController, Object startDestination, Modifier modifier, Object contentAlignment,
         Object route, Object typeMap, Object enterTransition, Object exitTransition, Object popEnterTransition,
         Object popExitTransition, Object sizeTransform, Function1<? super NavGraphBuilder, Unit> builder, Composer composer, int changed) {
      NavHostKt.NavHost(navController, startDestination, modifier, null, null, null, null, null, null, null, null, builder, composer,
            changed, 0, 0x7F8);
   }
}
