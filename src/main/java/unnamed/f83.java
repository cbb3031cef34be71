package unnamed;

/** Static bag (shortened name). */
public final class f83 {
   private f83() {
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
