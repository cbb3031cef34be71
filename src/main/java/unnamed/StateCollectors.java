/*
 * Collects a StateFlow into Compose State by passing the flow and the composer to
 * DurationFactory.collectAsState, which does the work.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.StateFlow;

/** StateFlow.collectAsState(). */
public final class StateCollectors {
   private StateCollectors() {
   }

   public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
      return DurationFactory.collectAsState(flow, composer);
   }
}
