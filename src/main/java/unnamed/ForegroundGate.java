package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the app is in the foreground (one of its activities started), as the process lifecycle
 * reports it through ForegroundObserver. A singleton of the app component.
 */
public final class ForegroundGate {
   private final MutableStateFlow<Boolean> foreground = StateFlowKt.MutableStateFlow(Boolean.FALSE);

   public StateFlow<Boolean> getForeground() {
      return this.foreground;
   }

   public boolean isForeground() {
      return this.foreground.getValue();
   }

   public void setForeground(boolean foreground) {
      this.foreground.setValue(foreground);
   }
}
