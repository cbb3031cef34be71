package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Static bag: MutableStateFlow(value) under the names the callers use, the function-arity check
 * before a cast, and material3 buttons (onClick, modifier, enabled, then the shape, colours and
 * elevation always left at their defaults, the RowScope content), with material3's changed flags
 * and default mask (content is the tenth parameter).
 */
public final class StateFlowFactory {
   private StateFlowFactory() {
   }

   public static <T> MutableStateFlow<T> create(T value) {
      return StateFlowKt.MutableStateFlow(value);
   }

   public static <T> MutableStateFlow<T> createStateFlow(T value) {
      return StateFlowKt.MutableStateFlow(value);
   }

   public static <T> MutableStateFlow<T> mutableStateFlow(T value) {
      return StateFlowKt.MutableStateFlow(value);
   }

   public static <T> MutableStateFlow<T> mutableState(T value) {
      return StateFlowKt.MutableStateFlow(value);
   }

   public static Object assertArity(int arity, Object function) {
      return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
   }

   /** Button. */
   public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
         Object content, Composer composer, int changed, int defaults) {
      ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, (Function3) content, composer, changed, defaults | 504);
   }

   /** TextButton, under the name LabelContentLambda uses. */
   public static void renderSurface(Function0<Unit> onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
         Object content, Composer composer, int changed, int defaults) {
      ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, (Function3) content, composer, changed, defaults | 504);
   }

   /** The confirm label of LabelContentLambda's default kind (DialogLabels.ok). */
   public static final Object EMPTY_CONTENT = DialogLabels.ok;

   /** The ARGB int of a packed Compose color. */
   public static int toColorInt(long color) {
      return ColorUtils2.toArgb(color);
   }
}
