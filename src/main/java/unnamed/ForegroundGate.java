package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the app is in the foreground (true) or the background, as OpenWatchApp reads it from the
 * component: ForegroundObserver writes {@link #changes} from the process lifecycle. The binding is
 * JsonCodec (binding 0, the name the Garmin companion reads it under); before the first start of
 * the process the app counts as in the background.
 */
public class ForegroundGate {
   public final MutableStateFlow<Boolean> changes = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
