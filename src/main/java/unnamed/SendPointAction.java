package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

/**
 * The send-point screen's send action (WatchActionTask's kind 18, moved here): sends the point of
 * the form to the chosen watch when its coordinates are valid and no send runs or has succeeded.
 */
public final class SendPointAction implements Function0 {
   public final WatchSendPointViewModel receiver;

   public SendPointAction(WatchSendPointViewModel receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      WatchSendPointViewModel watchSendPointViewModel = this.receiver;
      WatchSendPointUiState watchSendPointUiState = (WatchSendPointUiState) watchSendPointViewModel.holder.flow.getValue();
      String str9 = watchSendPointUiState.selectedDeviceId;
      if (str9 != null) {
          sg1 parsedCoordinates = watchSendPointUiState.parsed;
          ValidCoordinates validCoordinates = parsedCoordinates instanceof ValidCoordinates ? (ValidCoordinates) parsedCoordinates : null;
          // Requires a chosen watch, coordinates of type ValidCoordinates, and no send
          // running or already finished.
          if (validCoordinates != null && str9 != null && (parsedCoordinates instanceof ValidCoordinates ? (ValidCoordinates) parsedCoordinates : null) != null && !watchSendPointUiState.isSending && watchSendPointUiState.result != ChunkDone.INSTANCE) {
              String obj5 = StringsKt.trim(watchSendPointUiState.name).toString();
              if (obj5.length() == 0) {
                  // With an empty label, the coordinates become the label, five decimals
                  // each. Locale.US keeps the decimal point a dot: 45.123456 and 9.1
                  // give "45.12346, 9.10000".
                  obj5 = String.format(Locale.US, "%.5f, %.5f", Arrays.copyOf(new Object[]{Double.valueOf(validCoordinates.latitude), Double.valueOf(validCoordinates.longitude)}, 2));
              }
              DeviceActions deviceActions2 = watchSendPointViewModel.actions;
              CoordinateText coordinateText = new CoordinateText(obj5, validCoordinates.latitude, validCoordinates.longitude);
              deviceActions2.getClass();
              deviceActions2.launchAction(str9, deviceActions2.pointFlow, new PointSendTask(deviceActions2, coordinateText));
          }
      }
      return Unit.INSTANCE;
   }
}
