package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Static bag (shortened name); these are its kotlinx.coroutines and Kotlin members. */
public final class f83 {
   private f83() {
   }

   /** MutableStateFlow(value). */
   public static <T> MutableStateFlow<T> h(T value) {
      return StateFlowKt.MutableStateFlow(value);
   }

   /** The time picker dialog's title (ComposeSwitchLambda kind 27's label): the time label. */
   public static final kotlin.jvm.functions.Function2 l = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1427010475, false,
         new kotlin.jvm.functions.Function2() {
            @Override
            public Object invoke(Object composer, Object changed) {
               AlarmDialogParts.title((androidx.compose.runtime.Composer) composer);
               return kotlin.Unit.INSTANCE;
            }
         });
}
