package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;


import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Restores the gate flag, add-flow flag, step and name from savedStateHandle. Missing keys give
 * false, false, FIND and an empty name.
 */
public final class AddScalesViewModel extends ViewModel {
    public final SavedStateHandle appState;
    public final SyncStatusTracker scalesRepo;
    public final ScaleListenerController scalesSource;
    public final CompanionPairing sessionStore;
    public final MutableStateFlow mutableState;
    public final StateFlow uiState;

    public AddScalesViewModel(SavedStateHandle savedStateHandle, SyncStatusTracker syncStatusTracker, ScaleListenerController scaleListenerController, HealthStore healthStore, CompanionPairing sessionStore) {
        super();
        savedStateHandle.getClass();
        syncStatusTracker.getClass();
        scaleListenerController.getClass();
        healthStore.getClass();
        sessionStore.getClass();
        this.appState = savedStateHandle;
        this.scalesRepo = syncStatusTracker;
        this.scalesSource = scaleListenerController;
        this.sessionStore = sessionStore;
        PermissionStatus sessionSnapshot0 = sessionStore.current();
        Boolean boolean0 = (Boolean) savedStateHandle.get("scales_permissions_gate");
        boolean z = boolean0 != null ? boolean0.booleanValue() : false;
        Boolean boolean1 = (Boolean) savedStateHandle.get("scales_add_flow");
        boolean z1 = boolean1 != null ? boolean1.booleanValue() : false;
        String s = (String) savedStateHandle.get("scales_add_step");
        AddStep step0 = AddStep.FIND;
        AddStep step1;
        // A null saved step, or one matching no AddStep name, falls back to FIND.
        if (s != null) {
            EntryList entries = AddStep.entries;
            entries.getClass();
            EntriesIterator iterator0 = new EntriesIterator(entries, (byte) 0);
            Object object0;
            // First step whose name matches the saved one
            do {
                if (!iterator0.hasNext()) {
                    object0 = null;
                    break;
                }
                object0 = iterator0.next();
            } while (!Intrinsics.areEqual(((AddStep) object0).name(), s));
            step1 = (AddStep) object0;
            if (step1 == null) {
                step1 = step0;
            }
        } else {
            step1 = step0;
        }
        String s1 = (String) this.appState.get("scales_add_name");
        String s2 = s1 == null ? "" : s1;
        this.mutableState = StateFlowFactory.createStateFlow(new FormState(sessionSnapshot0, z, z1, step1, false, false, null, s2, "", false, false));
        CardDefaults.launch(ViewModelKt.getViewModelScope(this), null, null, new StateFlowCollectLambda(this, (byte) 0), 3);
        StateFlow scanFlow = this.scalesRepo.scanFlow;
        StateFlow devicesFlow = this.scalesSource.deviceRepository.devicesFlow;
        Flow distinctDevices = FlowFactory.distinctFlow(new FlowTransform(devicesFlow, (byte) 2));
        ScalesFilter filter = ScalesFilter.INSTANCE;
        TripleFlow tripleFlow = new TripleFlow(scanFlow, distinctDevices, filter, (byte) 0);
        StateFlow connectionState = this.scalesSource.connectionState;
        Flow statusFlow = healthStore.statusFlow;
        AddScalesStateMapper function20 = new AddScalesStateMapper(5, null);
        Flow[] arr_flow1 = {tripleFlow, connectionState, statusFlow, this.mutableState};
        // 0x7ff has bits 3, 4, 8 and 9 set, so the initial state gets false, step0 (FIND) and two
        // empty strings. Both upstream and local changes reach uiState through the combined flow.
        this.uiState = AppHelpers.stateIn(new CombinedFlow(arr_flow1, function20, (byte) 6), ViewModelKt.getViewModelScope(this), new WhileSubscribedPolicy(5000L, Long.MAX_VALUE),
                new AddScalesUiState(null, new PermissionStatus(), false, (0x7ff & 8) == 0, (0x7ff & 0x10) == 0 ? AddStep.KEY : step0, false, false, null,
                (0x7ff & 0x100) != 0 ? "" : "Bathroom", (0x7ff & 0x200) == 0 ? "PLACEHOLDER_KEY" : "",
                false));
    }

    /** The form under the name Kotlin readers use (state). */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<FormState> getState() {
        return this.mutableState;
    }

    /**
     * Puts back step FIND with true in the add-flow slot and empty name and key strings. It
     * retries compareAndSet when another update lands first.
     */
    public final void resetForm() {
        MutableStateFlow flowCollector3Var;
        Object value;
        do {
            flowCollector3Var = this.mutableState;
        } while (!flowCollector3Var.compareAndSet(value = flowCollector3Var.getValue(),
                FormState.copy((FormState) value, null, false, true, AddStep.FIND, false, false, null, "", "", false, false, 1025)));
    }

    /**
     * sessionStore.current() is read again on every retry, so the stored snapshot is the latest
     * one when compareAndSet succeeds.
     */
    public final void syncWithSession() {
        MutableStateFlow flowCollector3Var;
        Object value;
        do {
            flowCollector3Var = this.mutableState;
        } while (!flowCollector3Var.compareAndSet(value = flowCollector3Var.getValue(),
                FormState.copy((FormState) value, this.sessionStore.current(), false, false, null, false, false, null, null, null, false, false, 2046)));
    }

    // The add-scale screen's actions (ScaleScreens binds them). WatchActionTask kinds 4, 5, 7 and 8
    // are moved here with their lines (the view model's form is mutableState, holding a FormState);
    // the merged class's cases call these methods.

    /** Replaces the form by change(form), retrying when another update lands first. */
    private void updateForm(kotlin.jvm.functions.Function1<FormState, FormState> change) {
        Object value;
        do {
            value = this.mutableState.getValue();
        } while (!this.mutableState.compareAndSet(value, change.invoke((FormState) value)));
    }

    /** The add button (WatchActionTask kind 5). */
    public final Object startAdd() {
                AddScalesViewModel addScalesViewModel2 = this;
                // The permission result is written to the form before acting on it, so the form
                // holds it even when the add flow opens right away.
                PermissionStatus permissionStatus = addScalesViewModel2.sessionStore.checkPermissions();
                MutableStateFlow flowCollector36 = addScalesViewModel2.mutableState;
                while (true) {
                    Object value5 = flowCollector36.getValue();
                    FormState copy5 = FormState.copy((FormState) value5, permissionStatus, false, false, null, false, false, null, null, null, false, false, 2046);
                    if (flowCollector36.compareAndSet(value5, copy5)) {
                        break;
                    }
                }
                // Without permission, the form gets a flag set instead of the add flow opening.
                if (permissionStatus.isGranted()) {
                    // Mends a slip: the first commit called syncWithSession() here, which only writes
                    // again the status just written, so with the permissions granted the add button did
                    // nothing (the gate, whose button opens the flow, shows only when they are missing).
                    addScalesViewModel2.openAddFlow();
                } else {
                    MutableStateFlow flowCollector37 = addScalesViewModel2.mutableState;
                    while (true) {
                        Object value6 = flowCollector37.getValue();
                        FormState copy6 = FormState.copy((FormState) value6, null, true, false, null, false, false, null, null, null, false, false, 2045);
                        if (flowCollector37.compareAndSet(value6, copy6)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
    }

    /** Opens the add sheet at its first step, with the gate closed and the inputs cleared. */
    public final void openAddFlow() {
        resetForm();
    }

    /** Closes the permissions gate (WatchActionTask kind 7). */
    public final Object dismissPermissionsGate() {
                MutableStateFlow flowCollector38 = this.mutableState;
                while (true) {
                    Object value7 = flowCollector38.getValue();
                    FormState copy7 = FormState.copy((FormState) value7, null, false, false, null, false, false, null, null, null, false, false, 2045);
                    if (flowCollector38.compareAndSet(value7, copy7)) {
                        return Unit.INSTANCE;
                    }
                }
    }

    /** Closes the add sheet, dropping the found scale and the typed key (WatchActionTask kind 4). */
    public final Object closeAddFlow() {
                MutableStateFlow flowCollector35 = this.mutableState;
                // Ignored while the form is busy.
                if (!((FormState) flowCollector35.getValue()).busy) {
                    while (true) {
                        Object value4 = flowCollector35.getValue();
                        FormState copy4 = FormState.copy((FormState) value4, null, false, false, null, false, false, null, null, "", false, false, 1723);
                        if (flowCollector35.compareAndSet(value4, copy4)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
    }

    /** The name typed for the scale. */
    public final void onNameInputChange(String name) {
        updateForm(form -> FormState.copy(form, null, false, false, null, false, false, null, name, null, false, false, 0x7FF & ~0x80));
    }

    /** The bind key typed; editing it clears the rejected-key mark (as the settings screen's onKeyEdited). */
    public final void onKeyInputChange(String key) {
        updateForm(form -> FormState.copy(form, null, false, false, null, false, false, null, null, key, false, false, 0x7FF & ~0x300));
    }

    /** Saves the found scale with the typed name and key (kind 3, SaveScaleTask). */
    public final void saveScale() {
        SaveScaleTask.run(this);
    }

    /** Searches for a scale (WatchActionTask kind 8): StateFlowCollectLambda kind 1 runs the tracker's scan. */
    public final Object findScale() {
                AddScalesViewModel addScalesViewModel3 = this;
                MutableStateFlow flowCollector39 = addScalesViewModel3.mutableState;
                // Nothing starts while the form is busy. Otherwise the form is updated first, then
                // StateFlowCollectLambda is launched.
                if (!((FormState) flowCollector39.getValue()).busy) {
                    while (true) {
                        Object value8 = flowCollector39.getValue();
                        FormState copy8 = FormState.copy((FormState) value8, null, false, false, null, true, false, null, null, null, false, false, 1999);
                        if (flowCollector39.compareAndSet(value8, copy8)) {
                            break;
                        }
                    }
                    Coroutines.launch(Album.getViewModelScope(addScalesViewModel3), null, null, new StateFlowCollectLambda(addScalesViewModel3, (byte) 1), 3);
                }
                return Unit.INSTANCE;
    }
}
