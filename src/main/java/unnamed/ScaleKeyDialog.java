package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * WatchActionTask kind 2, moved out of the merged class: the scale settings' key dialog opens
 * (SyncViewModel.openKeyDialog). The moved lines read the screen state under the name SyncViewModel
 * has (screenState).
 */
public final class ScaleKeyDialog {
    private ScaleKeyDialog() {
    }

    public static Object open(SyncViewModel syncViewModel) {
                MutableStateFlow flowCollector3 = syncViewModel.getScreenState();
                // Retry until the updated state wins the compare-and-set.
                while (true) {
                    Object value = flowCollector3.getValue();
                    ScaleDeviceLocalState copy = ScaleDeviceLocalState.copy((ScaleDeviceLocalState) value, false, false, null, null, null, true, false, 159);
                    if (flowCollector3.compareAndSet(value, copy)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
    }
}
