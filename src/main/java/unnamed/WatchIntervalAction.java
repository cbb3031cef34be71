/*
 * Applies an auto-sync interval chosen for the view model's device. It reads the stored period,
 * saves the new minutes as a setting, bumps the scheduler's version counter, then schedules or
 * cancels the device's background work, asking for background health access only when sync leaves
 * OFF while the UI state reports syncing.
 */
package unnamed;

import androidx.work.ExistingPeriodicWorkPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The watch detail screen's auto-sync interval (ActionRunner kind 23, moved here): stores the
 * interval, reschedules or cancels the device's background sync, and asks for Health Connect's
 * background access when sync is switched on from OFF.
 */
public final class WatchIntervalAction implements Function1 {
   public final ScalesViewModel viewModel;

   public WatchIntervalAction(ScalesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object object) {
                int n = 0;
                SyncInterval interval = (SyncInterval) object;
                ScalesViewModel viewModel = this.viewModel;
                AutoSyncScheduler scalesDeviceScheduler = viewModel.scanner;
                String deviceName = viewModel.deviceName;
                DeviceStateStore deviceStateStore = viewModel.stateStore;
                // The old period is read before the new minutes are stored, so the OFF-to-on test
                // sees the previous value.
                SyncInterval syncInterval = deviceStateStore.getSyncPeriod(deviceName);
                SyncInterval off = SyncInterval.OFF;
                if (syncInterval == off && interval != off) {
                    n = 1;
                }
                deviceStateStore.putSetting(deviceName, "garmin_auto_sync_minutes", String.valueOf(interval.minutes));
                MutableStateFlow settingsVersion = scalesDeviceScheduler.results;
                Object value;
                // Retries until the increment lands without losing a concurrent bump, for example
                // 3 becomes 4.
                while (!settingsVersion.compareAndSet(value = settingsVersion.getValue(), ((Number) value).intValue() + 1)) {
                }
                if (interval != off) {
                    // CANCEL_AND_REENQUEUE replaces any existing periodic work so the new interval
                    // takes effect.
                    scalesDeviceScheduler.schedule(deviceName, interval, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE);
                } else {
                    scalesDeviceScheduler.cancel(deviceName);
                }
                if (n != 0 && ((ScalesUiState) viewModel.state.getValue()).syncing) {
                    viewModel.requestBackgroundHealthPermission();
                }
                return Unit.INSTANCE;
   }
}
