package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets an activity's Compose content. The activities hand a ComposableLambdaImpl, whose Function2
 * returns Object rather than Unit; the content's result is not used.
 */
public final class ComposeHost {
   private ComposeHost() {
   }

   @SuppressWarnings("unchecked")
   public static void setContent(ComponentActivity activity, Function2<? super Composer, ? super Integer, ?> content) {
      ComponentActivityKt.setContent(activity, null, (Function2<? super Composer, ? super Integer, Unit>)content);
   }
}
