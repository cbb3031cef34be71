package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose members of this bag: rememberComposableLambda and material3 AlertDialog. */
public final class Common {
   private Common() {
   }

   public static Function2 composableLambda(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }

   public static void alertDialog(Function0<Unit> onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
         Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
         long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed, int defaults) {
      MaterialFacades.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
            containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
   }
}
