package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets an activity's Compose content. */
public final class ComposeHost {
   private ComposeHost() {
   }

   /** content is the activity's composable lambda (a ComposableLambdaImpl, whose result type is Object). */
   @SuppressWarnings("unchecked")
   public static void setContent(ComponentActivity activity, Function2<? super Composer, ? super Integer, ?> content) {
      ComponentActivityKt.setContent(activity, null, (Function2<? super Composer, ? super Integer, Unit>) content);
   }
}
