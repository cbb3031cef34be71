package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** Compose members of this bag: string resources, restart flags and state collection. */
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

   /** stringResource(id, formatArgs...). */
   public static String stringResWithArgs(int id, Object[] formatArgs, Composer composer) {
      return StringResources_androidKt.stringResource(id, java.util.Arrays.copyOf(formatArgs, formatArgs.length), composer, 0);
   }

   public static String formattedString(int id, Object[] formatArgs, Composer composer) {
      return stringResWithArgs(id, formatArgs, composer);
   }

   public static String stringResource(int id, Object[] formatArgs, Composer composer) {
      return stringResWithArgs(id, formatArgs, composer);
   }

   /** A remembered one-permission launcher whose answer (granted or not) goes to onResult. */
   public static LazyState rememberLazy(ValueCallback onResult, Composer composer) {
      return WearOsScreenJoinsKt.rememberRuntimePermissionLauncher(onResult, composer);
   }
}
