package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** Compose members of this bag: restart flags (for Kotlin), state collection and a permission launcher. */
// Open: R8 merged a base class into this name, and BaseRecordTask extends it.
public abstract class DurationFactory {
   protected DurationFactory() {
   }

   /** updateChangedFlags, for Kotlin callers (Compose's own function is internal to Kotlin). */
   public static int updateChangedFlags(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }

   /** StateFlow.collectAsState(). */
   public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
      return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
   }

   /** A remembered one-permission launcher whose answer (granted or not) goes to onResult. */
   public static LazyState rememberLazy(ValueCallback onResult, Composer composer) {
      return WearOsScreenJoinsKt.rememberRuntimePermissionLauncher(onResult, composer);
   }
}
