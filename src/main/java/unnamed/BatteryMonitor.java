package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * WorkManager's broadcast constraint trackers under one name (SystemEventReceiver kind 2 is
 * their receiver): mode 0 tracks charging, 1 battery-not-low, any other storage-not-low. The
 * state each broadcast gives goes to the real tracker's setState.
 */
public abstract class BatteryMonitor extends ConstraintTracker<Boolean> {
   public final int mode;

   public BatteryMonitor(Context context, TaskExecutor taskExecutor, int mode) {
      super(context, taskExecutor);
      this.mode = mode;
   }

   public final void publish(Boolean value) {
      setState(value);
   }
}
