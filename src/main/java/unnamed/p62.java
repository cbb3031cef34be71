package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
/** Static bag (shortened name). */
public final class p62 {
   private p62() {
   }

   /** A message with one action under it; mask bit 3: the modifier takes its default. */
   public static void b(String message, String action, Function0 onClick, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
      MissingPermissionsParts.messageWithAction(message, action, onClick, (defaults & 8) != 0 ? null : modifier, composer);
   }
}
