package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlinx.coroutines.flow.StateFlow;

/** Compose members of this bag: stringResource, updateChangedFlags and collectAsState. */
public final class ComposeUtils {
   private ComposeUtils() {
   }

   public static String stringResource(int id, Composer composer) {
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   public static String stringResource(int id, Object[] formatArgs, Composer composer) {
      return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
   }

   public static int updateChangedFlags(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }

   public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
      return DurationFactory.collectAsState(flow, composer);
   }
}
