package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose members of this bag: i0 remembers a tracked composable lambda, b is AlertDialog. */
public final class f22 {
   private f22() {
   }

   public static ComposableLambdaImpl i0(int key, Object block, Composer composer) {
      return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }

   /**
    * material3 AlertDialog; the default mask has material3's bits (MaterialFacades.alertDialog). Its raw
    * Function2 slots take the ComposableLambdaImpl values callers pass, which alertDialog's typed ones refuse.
    */
   public static void b(Function0<Unit> onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
         Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
         long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed, int defaults) {
      MaterialFacades.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
            containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
   }
}
