package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier materialization for layout nodes. */
public final class bp4 {
   private bp4() {
   }

   public static Modifier N(Composer composer, Modifier modifier) {
      return ComposedModifierKt.materializeModifier(composer, modifier);
   }

   /** kotlinx.coroutines' sentinel for a combine slot that has no value yet. */
   public static final Object u = kotlinx.coroutines.flow.internal.NullSurrogateKt.UNINITIALIZED;

   /** Plain equality, the default test of distinctUntilChanged. */
   public static final kotlin.jvm.functions.Function2<Object, Object, Boolean> q = (a, b) -> kotlin.jvm.internal.Intrinsics.areEqual(a, b);

   /** flow.distinctUntilChanged by key: an item passes when its key is not equivalent to the last passed item's key. */
   public static kotlinx.coroutines.flow.Flow x(kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function1 keySelector,
         kotlin.jvm.functions.Function2 areEquivalent) {
      return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow,
            (a, b) -> (Boolean)areEquivalent.invoke(keySelector.invoke(a), keySelector.invoke(b)));
   }

   /** The Health Connect setup screen's continue button content (SyncContentBody). */
   public static final Object g = SetupButtonContents.forward;

   /** flow.distinctUntilChanged(). */
   public static kotlinx.coroutines.flow.Flow w(kotlinx.coroutines.flow.Flow flow) {
      return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
   }
}
