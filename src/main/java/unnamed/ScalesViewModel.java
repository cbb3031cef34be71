/*
 * Holds the UI state for one device's scales screen. The device id comes from the saved-state
 * route. The state combines the repository's device list, the request gate's read-only state, a
 * scan flow for this device and the local mutable state through ScalesUiStateMapper. The result is
 * shared eagerly in the view-model scope, starting from an empty ScalesUiState. Actions go through
 * the request gate, start a background-access refresh, or rewrite the local state with
 * compare-and-set loops.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import java.util.Map;
import java.util.Set;

public final class ScalesViewModel extends ViewModel {
    public final BleDeviceRepository healthRepository;
    public final RequestGate scalesRepository;
    public final AutoSyncScheduler scanner;
    public final BleScanner permissionRequester;
    public final HealthConnectRepository connectionFlow;
    public final DeviceMetadataIndex deviceResolver;
    /**
     * The same map is exposed again as screens.
     */
    public final Map bondFlow;
    public final String deviceName;
    public final CoroutineContext coroutineContext;
    public final MutableStateFlow mutableState;
    public final StateFlow uiState;
    /** The screen's names for uiState and for the watch kinds' handler map (bondFlow). */
    public final StateFlow state;
    public final Map screens;
    /** Where a device's auto-sync interval is stored (garmin_auto_sync_minutes). */
    public final DeviceStateStore stateStore;

    public ScalesViewModel(SavedStateHandle savedStateHandle, BleDeviceRepository bleDeviceRepository, RequestGate requestGate, AutoSyncScheduler deviceScanner, BleScanner bleScanner, HealthConnectRepository healthConnectRepository, DeviceMetadataIndex deviceResolver, Map bondStateFlow, AppDispatchers appDispatchers, CoroutineScope coroutineScope, DeviceStateStore stateStore) {
        super();
        // Each getClass call throws NullPointerException on a null argument. The map and
        // stateStore are not checked and may be null.
        savedStateHandle.getClass();
        bleDeviceRepository.getClass();
        requestGate.getClass();
        deviceScanner.getClass();
        bleScanner.getClass();
        healthConnectRepository.getClass();
        deviceResolver.getClass();
        appDispatchers.getClass();
        coroutineScope.getClass();
        this.healthRepository = bleDeviceRepository;
        this.scalesRepository = requestGate;
        this.scanner = deviceScanner;
        this.permissionRequester = bleScanner;
        this.connectionFlow = healthConnectRepository;
        this.deviceResolver = deviceResolver;
        this.bondFlow = bondStateFlow;
        // A missing id is not caught here, but the getClass check below throws
        // NullPointerException before any flow is built.
        this.deviceName = DeviceRoute.Companion.idFrom(savedStateHandle);
        // A child of the passed scope running on AppDispatchers.DEFAULT, kept for this view model.
        this.coroutineContext = ConversionUtils.childContext(coroutineScope, AppDispatchers.DEFAULT);
        // The local state, which starts empty and is changed only by compare-and-set loops such as
        // the one in requestBackgroundHealthPermission.
        this.mutableState = StateFlowFactory.createStateFlow(new ScalesUiState());
        StateFlow devicesFlow = bleDeviceRepository.devicesFlow;
        StateFlow readOnlyState = requestGate.readOnlyState;
        this.deviceName.getClass();
        MutableStateFlow results = deviceScanner.results;
        // The scanner's results, the scanner and this device id feed the scan flow, which then
        // passes through distinctFlow before it joins the combine.
        Flow scanFlow = FlowFactory.distinctFlow(new TripleFlow(results, deviceScanner, this.deviceName, (byte) 2));
        ScalesUiStateMapper function20 = new ScalesUiStateMapper(this, null);
        // The order of the four flows is the order in which the mapper receives their latest
        // values.
        Flow[] arr_flow = {devicesFlow, readOnlyState, scanFlow, this.mutableState};
        CombinedFlow combinedFlow = new CombinedFlow(arr_flow, function20, (byte) 6);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ScalesUiState scalesUiState0 = new ScalesUiState();
        // Eager sharing starts collecting at once and keeps going for the view model's life. An
        // empty ScalesUiState is shown until the first combined value arrives.
        this.uiState = AppHelpers.stateIn(combinedFlow, scope, SharingStarted.Companion.getEagerly(), scalesUiState0);
        this.state = this.uiState;
        this.screens = bondStateFlow;
        this.stateStore = stateStore;
    }

    /**
     * Syncs this device now as a user request: the gate hands out the stored device only when no
     * sync of it runs yet, and the sync then runs in the gate's scope.
     */
    public final void syncNow() {
        RequestGate requestGate = this.scalesRepository;
        AccountItem acquired = requestGate.tryAcquire(this.deviceName);
        // On null nothing is launched, and the request is dropped rather than queued.
        if (acquired != null) {
            nt1.i(requestGate.scope, new GateRequestTask(requestGate, acquired, Session.REQUESTED, null));
        }
    }

    /**
     * After the permission screen returns: reads again whether Health Connect lets the app read in
     * the background, and clears the permission request that was waiting to be launched.
     */
    public final void refreshBackgroundAccess() {
        BackgroundAccessRefresh.launch(this);
    }

    public final void requestBackgroundHealthPermission() {
        // Only the background health-data read permission is requested.
        Set set = SetsKt.setOf("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND");
        MutableStateFlow flowCollector3Var;
        Object value;
        // Rereads and retries until compareAndSet wins, so an update made between the read and the
        // write is not lost. Only the permission field is given a value; every other copy argument
        // is null or false.
        do {
            flowCollector3Var = this.mutableState;
        } while (!flowCollector3Var.compareAndSet(value = flowCollector3Var.getValue(),
                ScalesUiState.copy((ScalesUiState) value, null, null, null, null, false, false, null, false, false, new HealthConnectPermissions(set), 511)));
    }
}
