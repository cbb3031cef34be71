package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose member of this bag: materialize(modifier) (LayoutPolicies); and flow.distinctUntilChanged(). */
public final class FlowFactory {
   private FlowFactory() {
   }

   public static Modifier composedModifier(Composer composer, Modifier modifier) {
      return LayoutPolicies.materialize(composer, modifier);
   }

   public static kotlinx.coroutines.flow.Flow distinctFlow(kotlinx.coroutines.flow.Flow flow) {
      return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
   }
}
