/*
 * Holds an immutable snapshot of fifteen fields covering known and discovered watches, the add
 * flow, onboarding, errors and permissions. The static copy derives a new snapshot from an old
 * one, keeping each field whose mask bit is set, while the secondary constructor builds a starting
 * snapshot with defaulted fields. equals, hashCode and toString give value semantics over all
 * fields; watches, discoveredWatches, osPermissions and pendingSpecialPermissions are dereferenced
 * directly in hashCode and so must be non-null.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WatchesUiState {
    public final List watches;
    public final List discoveredWatches;
    public final boolean isScanning;
    public final boolean showAddFlow;
    public final DeviceEntry selectedDevice;
    public final DeviceClass selectedClassification;
    public final String addDisplayName;
    public final boolean isOnboarding;
    public final Integer onboardStep;
    public final OnboardNotice onboardNotice;
    public final UiError error;
    public final boolean companionRequired;
    /**
     * Must be non-null: hashCode reads its statuses directly.
     */
    public final OsPermissionState osPermissions;
    public final boolean showPermissionsGate;
    public final List pendingSpecialPermissions;

    /**
     * Stores each argument as given with no checks; selectedDevice, selectedClassification,
     * onboardStep, onboardNotice and error may be null, since hashCode handles null for them.
     */
    public WatchesUiState(List watches, List discoveredWatches, boolean isScanning, boolean showAddFlow, DeviceEntry selectedDevice, DeviceClass selectedClassification, String addDisplayName, boolean isOnboarding, Integer onboardStep, OnboardNotice onboardNotice, UiError error, boolean companionRequired, OsPermissionState osPermissions, boolean showPermissionsGate, List pendingSpecialPermissions) {
        this.watches = watches;
        this.discoveredWatches = discoveredWatches;
        this.isScanning = isScanning;
        this.showAddFlow = showAddFlow;
        this.selectedDevice = selectedDevice;
        this.selectedClassification = selectedClassification;
        this.addDisplayName = addDisplayName;
        this.isOnboarding = isOnboarding;
        this.onboardStep = onboardStep;
        this.onboardNotice = onboardNotice;
        this.error = error;
        this.companionRequired = companionRequired;
        this.osPermissions = osPermissions;
        this.showPermissionsGate = showPermissionsGate;
        this.pendingSpecialPermissions = pendingSpecialPermissions;
    }

    // Each set bit of mask keeps the value of state instead of the given argument.
    public static WatchesUiState copy(WatchesUiState state, ArrayList watches, ArrayList discoveredWatches, boolean isScanning, boolean showAddFlow, DeviceEntry selectedDevice, DeviceClass selectedClassification, String addDisplayName, boolean isOnboarding, Integer onboardStep, OnboardNotice onboardNotice, SyncErrorMessage error, boolean companionRequired, OsPermissionState osPermissions, boolean showPermissionsGate, List pendingSpecialPermissions, int mask) {
        // Bits follow field order, from 1 for watches up to 16384 for pendingSpecialPermissions.
        // For example, mask 5 (1 | 4) keeps watches and isScanning from state and takes the other
        // thirteen fields from the arguments; mask 0 uses only the arguments.
        List newWatches = (mask & 1) != 0 ? state.watches : watches;
        List newDiscoveredWatches = (mask & 2) != 0 ? state.discoveredWatches : discoveredWatches;
        boolean newIsScanning = (mask & 4) != 0 ? state.isScanning : isScanning;
        boolean newShowAddFlow = (mask & 8) != 0 ? state.showAddFlow : showAddFlow;
        DeviceEntry newSelectedDevice = (mask & 16) != 0 ? state.selectedDevice : selectedDevice;
        DeviceClass newSelectedClassification = (mask & 32) != 0 ? state.selectedClassification : selectedClassification;
        String newAddDisplayName = (mask & 64) != 0 ? state.addDisplayName : addDisplayName;
        boolean newIsOnboarding = (mask & 128) != 0 ? state.isOnboarding : isOnboarding;
        Integer newOnboardStep = (mask & 256) != 0 ? state.onboardStep : onboardStep;
        OnboardNotice newOnboardNotice = (mask & 512) != 0 ? state.onboardNotice : onboardNotice;
        // The error argument is a SyncErrorMessage but is stored in the UiError field, so only
        // that subtype can be passed through copy.
        return new WatchesUiState(newWatches, newDiscoveredWatches, newIsScanning, newShowAddFlow, newSelectedDevice, newSelectedClassification, newAddDisplayName, newIsOnboarding, newOnboardStep, newOnboardNotice, (mask & 1024) != 0 ? state.error : error, (mask & 2048) != 0 ? state.companionRequired : companionRequired, (mask & 4096) != 0 ? state.osPermissions : osPermissions, (mask & 8192) != 0 ? state.showPermissionsGate : showPermissionsGate, (mask & 16384) != 0 ? state.pendingSpecialPermissions : pendingSpecialPermissions);
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches all fifteen fields; onboardNotice is compared with ==, by reference, and the
        // other objects through the null-safe Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof WatchesUiState) {
                WatchesUiState watchesUiState = (WatchesUiState) obj;
                if (Intrinsics.areEqual(this.watches, watchesUiState.watches) && Intrinsics.areEqual(this.discoveredWatches, watchesUiState.discoveredWatches) && this.isScanning == watchesUiState.isScanning && this.showAddFlow == watchesUiState.showAddFlow && Intrinsics.areEqual(this.selectedDevice, watchesUiState.selectedDevice) && Intrinsics.areEqual(this.selectedClassification, watchesUiState.selectedClassification) && Intrinsics.areEqual(this.addDisplayName, watchesUiState.addDisplayName) && this.isOnboarding == watchesUiState.isOnboarding && Intrinsics.areEqual(this.onboardStep, watchesUiState.onboardStep) && this.onboardNotice == watchesUiState.onboardNotice && Intrinsics.areEqual(this.error, watchesUiState.error) && this.companionRequired == watchesUiState.companionRequired && Intrinsics.areEqual(this.osPermissions, watchesUiState.osPermissions) && this.showPermissionsGate == watchesUiState.showPermissionsGate && Intrinsics.areEqual(this.pendingSpecialPermissions, watchesUiState.pendingSpecialPermissions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order, multiplying by 31 between terms; nullable fields
        // count 0 when null.
        int hashCode = this.watches.hashCode() * 31;
        // discoveredWatches enters through Messages.mixHash, then isScanning and showAddFlow
        // through FloatMath.mixBoolean.
        int withFlags = FloatMath.mixBoolean(FloatMath.mixBoolean(Messages.mixHash(hashCode, 31, this.discoveredWatches), 31, this.isScanning), 31, this.showAddFlow);
        DeviceEntry deviceEntry = this.selectedDevice;
        int withDevice = (withFlags + (deviceEntry == null ? 0 : deviceEntry.hashCode())) * 31;
        DeviceClass deviceClass = this.selectedClassification;
        // addDisplayName is folded in via Messages.mixStringHash before isOnboarding.
        int withName = FloatMath.mixBoolean(Messages.mixStringHash((withDevice + (deviceClass == null ? 0 : deviceClass.hashCode())) * 31, 31, this.addDisplayName), 31, this.isOnboarding);
        Integer step = this.onboardStep;
        int withStep = (withName + (step == null ? 0 : step.hashCode())) * 31;
        OnboardNotice notice = this.onboardNotice;
        int withNotice = (withStep + (notice == null ? 0 : notice.hashCode())) * 31;
        UiError uiError = this.error;
        int withError = (withNotice + (uiError != null ? uiError.hashCode() : 0)) * 31;
        // osPermissions contributes only its statuses, not the whole object.
        int withPermissions = FloatMath.mixBoolean(Messages.mixHash(FloatMath.mixBoolean(withError, 31, this.companionRequired), 31, this.osPermissions.statuses), 31, this.showPermissionsGate);
        // pendingSpecialPermissions is added last, without a further multiply by 31.
        return this.pendingSpecialPermissions.hashCode() + withPermissions;
    }

    @Override
    public final String toString() {
        // Renders every field as name=value in declaration order inside WatchesUiState(...).
        StringBuilder sb = new StringBuilder("WatchesUiState(watches=");
        sb.append(this.watches);
        sb.append(", discoveredWatches=");
        sb.append(this.discoveredWatches);
        sb.append(", isScanning=");
        sb.append(this.isScanning);
        sb.append(", showAddFlow=");
        sb.append(this.showAddFlow);
        sb.append(", selectedDevice=");
        sb.append(this.selectedDevice);
        sb.append(", selectedClassification=");
        sb.append(this.selectedClassification);
        sb.append(", addDisplayName=");
        sb.append(this.addDisplayName);
        sb.append(", isOnboarding=");
        sb.append(this.isOnboarding);
        sb.append(", onboardStep=");
        sb.append(this.onboardStep);
        sb.append(", onboardNotice=");
        sb.append(this.onboardNotice);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", companionRequired=");
        sb.append(this.companionRequired);
        sb.append(", osPermissions=");
        sb.append(this.osPermissions);
        sb.append(", showPermissionsGate=");
        sb.append(this.showPermissionsGate);
        sb.append(", pendingSpecialPermissions=");
        sb.append(this.pendingSpecialPermissions);
        sb.append(")");
        return sb.toString();
    }

    // Each set bit of mask replaces the given argument with its default.
    public WatchesUiState(List watches, boolean showAddFlow, String addDisplayName, OsPermissionState osPermissions, boolean showPermissionsGate, ArrayList pendingSpecialPermissions, int mask) {
        // Only bits 1, 8, 64, 4096, 8192 and 16384 are read; with them set, watches and
        // pendingSpecialPermissions become empty lists, showAddFlow and showPermissionsGate false,
        // the display name empty and osPermissions a new OsPermissionState. Every other field
        // always starts at its default: discoveredWatches empty, the remaining flags false, and
        // the selection, step, notice and error null. For example, mask 1 gives an empty watches
        // list while still using the given display name.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : watches, EmptyList.INSTANCE, false, (mask & 8) != 0 ? false : showAddFlow, null, null, (mask & 64) != 0 ? "" : addDisplayName, false, null, null, null, false, (mask & 4096) != 0 ? new OsPermissionState() : osPermissions, (mask & 8192) != 0 ? false : showPermissionsGate, (mask & 16384) != 0 ? EmptyList.INSTANCE : pendingSpecialPermissions);
    }
}
