/*
 * Passes material3 Scaffold's slots, colours, FAB position and insets unchanged to
 * MaterialFacades.scaffold, which applies the defaults. The content arrives as Object and is cast
 * to Function3 there, so any other type fails with ClassCastException; changed is not passed on,
 * since the facade takes only the composer.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Compose members of this bag. */
public final class qk0 {
   private qk0() {
   }

   /** material3 Scaffold; null slots and zero colours take its defaults (MaterialFacades.scaffold). */
   public static void b(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton,
         int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Object content,
         Composer composer, int changed) {
      MaterialFacades.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
            containerColor, contentColor, contentWindowInsets, (Function3) content, composer);
   }
}
