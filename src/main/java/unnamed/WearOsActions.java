package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

/**
 * WatchActionTask kinds 27-29, moved here (WatchActionTask cannot compile whole yet): the Wear OS
 * settings screen's references to its view model. 27 checks the watch app's status
 * (checkWearOsStatus), 28 asks for the Bluetooth connect permission first where it is a runtime
 * permission (requestBluetoothConnect), 29 associates the watch with the app (associateWearOs).
 */
public final class WearOsActions extends e01 implements Supplier2 {
   public final byte kind;

   public WearOsActions(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      String str = null;
      switch (this.kind) {
            case 27:
                ((RespiratoryViewModel) this.receiver).refreshSelection();
                return Unit.INSTANCE;
            case 28:
                RespiratoryViewModel respiratoryViewModel = (RespiratoryViewModel) this.receiver;
                respiratoryViewModel.getClass();
                // BLUETOOTH_CONNECT is a runtime permission only from API 31. Below that, str
                // stays null and the selection refreshes directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    str = "android.permission.BLUETOOTH_CONNECT";
                }
                if (str == null) {
                    respiratoryViewModel.refreshSelection();
                } else {
                    // Marks a Bluetooth request as pending in the view model's saved state, then
                    // places the permission request in the UI state. refreshSelection is not
                    // called on this path.
                    respiratoryViewModel.savedStateHandle.set("pendingBluetoothRequest", Boolean.TRUE);
                    MutableStateFlow flowCollector318 = respiratoryViewModel.stateFlow;
                    while (true) {
                        Object value17 = flowCollector318.getValue();
                        RespiratoryUiState copy17 = RespiratoryUiState.copy((RespiratoryUiState) value17, null, false, null, false, false, null, false, null, new RuntimePermissionRequest(str), null, 767);
                        if (flowCollector318.compareAndSet(value17, copy17)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached for kind 29 and every other unlisted value. Syncs only a matching,
                // syncable record while no sync is running, and updates the state before
                // WearOsStatusSync is launched.
                RespiratoryViewModel respiratoryViewModel2 = (RespiratoryViewModel) this.receiver;
                MutableStateFlow flowCollector319 = respiratoryViewModel2.stateFlow;
                AccountItem findMatchingRecord = respiratoryViewModel2.findMatchingRecord();
                if (findMatchingRecord != null && HealthUtils.isSyncable(findMatchingRecord) && !((RespiratoryUiState) flowCollector319.getValue()).syncing) {
                    while (true) {
                        Object value18 = flowCollector319.getValue();
                        RespiratoryUiState copy18 = RespiratoryUiState.copy((RespiratoryUiState) value18, null, false, null, false, true, null, false, null, null, null, 1007);
                        if (flowCollector319.compareAndSet(value18, copy18)) {
                            break;
                        }
                    }
                    nt1.t(ViewModelKt.getViewModelScope(respiratoryViewModel2), null, null, new WearOsStatusSync(respiratoryViewModel2, findMatchingRecord, null, (byte) 0), 3);
                }
                return Unit.INSTANCE;
      }
   }
}
