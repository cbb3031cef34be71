/*
 * Static helpers that read a string resource by id and turn a StateFlow into Compose State, each
 * running within the caller's composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlinx.coroutines.flow.StateFlow;

/** Compose resource and state helpers: stringResource and collectAsState. */
public final class ResourceHelpers {
   private ResourceHelpers() {
   }

   public static String stringResource(int id, Composer composer) {
      // Passes 0 as the changed mask, so Compose gets no hint that id is stable.
      return StringResources_androidKt.stringResource(id, composer, 0);
   }

   public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
      return DurationFactory.collectAsState(flow, composer);
   }
}
