package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Static bag; these are its kotlinx.coroutines and Kotlin members: MutableStateFlow(value) under
 * the names the callers use, and the function-arity check before a cast.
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

   public static <T> MutableStateFlow<T> of(T value) {
      return StateFlowKt.MutableStateFlow(value);
   }

   /** TypeIntrinsics.beforeCheckcastToFunctionOfArity: throws ClassCastException on a mismatch. */
   public static Object checkArity(int arity, Object function) {
      return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
   }

   public static Object assertArity(int arity, Object function) {
      return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
   }
}
