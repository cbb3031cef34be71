package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The watch detail screen's rename (ActionRunner kind 22, moved here): the trimmed name is stored
 * for the screen's device.
 */
public final class WatchRenameAction implements Function1 {
   public final ScalesViewModel viewModel;

   public WatchRenameAction(ScalesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object object) {
                String string = (String) object;
                ScalesViewModel viewModel = this.viewModel;
                String trimmed = StringsKt.trim((CharSequence) string).toString();
                // If trimming yields an empty string, nothing is written and the device keeps its name.
                if (trimmed.length() != 0) {
                    BleDeviceRepository.updateDeviceWithDefaults(viewModel.healthRepository, viewModel.deviceName, trimmed, null, null, 252);
                }
                return Unit.INSTANCE;
   }
}
