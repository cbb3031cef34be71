package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import android.os.Build;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

/**
 * The Wear OS watch screen's actions on RespiratoryViewModel (WatchActionTask kinds 27, 28 and its
 * default, moved here): 27 checkWearOsStatus, 28 requestBluetoothConnect, any other kind (29)
 * associateWearOs. The screen holds them as Function0.
 */
public final class WearOsScreenAction extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public WearOsScreenAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 28 sets this. Null there means no runtime permission has to be requested.
        String str = null;
        byte b = this.kind;
        switch (b) {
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
                    // Marks a Bluetooth request as pending in the saved state, then places the
                    // permission request in the UI state. refreshSelection is not called on this
                    // path.
                    respiratoryViewModel.savedStateHandle.set("pendingBluetoothRequest", Boolean.TRUE);
                    MutableStateFlow flowCollector318 = respiratoryViewModel.uiState;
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
                // Reached for kind 29 and every other unlisted value. Associates only a matching
                // default-pair (Wear OS) record while no association is running, and updates the
                // state before WearOsStatusSync (its kind 0) is launched.
                RespiratoryViewModel respiratoryViewModel2 = (RespiratoryViewModel) this.receiver;
                MutableStateFlow flowCollector319 = respiratoryViewModel2.uiState;
                AccountItem findMatchingRecord = respiratoryViewModel2.findMatchingRecord();
                if (findMatchingRecord != null && HealthUtils.isDefaultPair(findMatchingRecord) && !((RespiratoryUiState) flowCollector319.getValue()).syncing) {
                    while (true) {
                        Object value18 = flowCollector319.getValue();
                        RespiratoryUiState copy18 = RespiratoryUiState.copy((RespiratoryUiState) value18, null, false, null, false, true, null, false, null, null, null, 1007);
                        if (flowCollector319.compareAndSet(value18, copy18)) {
                            break;
                        }
                    }
                    Coroutines.launch(Album.getViewModelScope(respiratoryViewModel2), null, null, new WearOsStatusSync(respiratoryViewModel2, findMatchingRecord, null, (byte) 0), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
