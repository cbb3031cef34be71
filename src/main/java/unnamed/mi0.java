package unnamed;

import kotlin.reflect.KClass;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** Static bag (shortened name); these are its kotlinx.coroutines and Kotlin members. */
public final class mi0 {
   private mi0() {
   }

   /** flow.asStateFlow(). */
   public static <T> StateFlow<T> d(MutableStateFlow<T> flow) {
      return FlowKt.asStateFlow(flow);
   }

   /** flow.stateIn(scope, started, initialValue). */
   public static <T> StateFlow<T> J(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
      return FlowKt.stateIn(flow, scope, started, initialValue);
   }

   /** The parent activity's intent declared for the component (core's NavUtils), or null. */
   public static android.content.Intent v(android.content.Context context, android.content.ComponentName component) throws android.content.pm.PackageManager.NameNotFoundException {
      return androidx.core.app.NavUtils.getParentActivityIntent(context, component);
   }

   /** savedStateHandle.toRoute(route): the navigation route's arguments held in the handle. */
   public static Object K(SavedStateHandle savedStateHandle, KClass route) {
      return AppHelpers.toNavArgsMap(savedStateHandle, route);
   }
}
