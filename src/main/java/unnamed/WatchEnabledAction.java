/*
 * Turns the watch detail screen's enabled switch into a stored update: invoke takes the switch's
 * Boolean and passes it, with the view model's current device name, to the repository's device
 * update that fills in defaults, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The watch detail screen's enabled switch (ActionRunner kind 24, moved here): stores the device's active flag. */
public final class WatchEnabledAction implements Function1 {
   public final ScalesViewModel viewModel;

   public WatchEnabledAction(ScalesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object object) {
                Boolean enabled = (Boolean) object;
                ScalesViewModel viewModel = this.viewModel;
                BleDeviceRepository bleDeviceRepository = viewModel.healthRepository;
                // The name is read on each call, so the update goes to the device the view model
                // holds at that moment.
                String deviceName = viewModel.deviceName;
                BleDeviceRepository.updateDeviceWithDefaults(bleDeviceRepository, deviceName, null, null, enabled, 238);
                return Unit.INSTANCE;
   }
}
