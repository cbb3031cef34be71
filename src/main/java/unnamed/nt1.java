package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose and coroutine-launch members of this bag. */
public final class nt1 {
   private nt1() {
   }

   /** fillMaxSize(), which the settings lists fill the screen with. */
   public static Modifier A(Modifier modifier) {
      return modifier.then(LayoutFacades.FILL_MAX_SIZE);
   }

   /** launch(block) on scope with the default context and start. */
   public static Job i(CoroutineScope scope, Function2 block) {
      return Coroutines.launch(scope, null, null, block, 3);
   }

   /** Column(modifier.padding(horizontal, vertical), arrangement) { content() } (AlarmLayout.column). */
   public static void g(Modifier modifier, androidx.compose.foundation.layout.Arrangement.Vertical arrangement, float horizontal,
         float vertical, Function3 content, Composer composer, int changed, int defaults) {
      AlarmLayout.column(modifier, arrangement, horizontal, vertical, content, composer);
   }
}
