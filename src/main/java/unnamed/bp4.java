package unnamed;

/** Flow helpers: combine's unset-slot sentinel and distinctUntilChanged by key. */
public final class bp4 {
   private bp4() {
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
}
