package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Binding 0: whether the app is in the foreground (true) or the background. The Garmin companion
 * collects {@link #changes} (its appLabelStore) and tells the watch link each change; the process
 * lifecycle observer is the writer. Before the first start of the process the app counts as in the
 * background.
 */
public final class JsonCodec {
   public final MutableStateFlow<Boolean> changes = StateFlowKt.MutableStateFlow(Boolean.FALSE);

   public JsonCodec() {
   }
}
