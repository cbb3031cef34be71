/*
 * Sets the shared ForegroundGate flow to true when the observed lifecycle starts and to false when
 * it stops.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Feeds the process lifecycle (ProcessLifecycleOwner) into the app's ForegroundGate. */
public final class ForegroundObserver implements DefaultLifecycleObserver {
   public final ForegroundGate gate;

   public ForegroundObserver(ForegroundGate gate) {
      this.gate = gate;
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      // Collectors of gate.changes see true from here until the next onStop.
      this.gate.changes.setValue(Boolean.TRUE);
   }

   @Override
   public void onStop(LifecycleOwner owner) {
      this.gate.changes.setValue(Boolean.FALSE);
   }
}
