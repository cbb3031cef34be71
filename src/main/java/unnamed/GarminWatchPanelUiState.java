/*
 * Holds an immutable snapshot of watch panel settings and status as sixteen final fields set once
 * by the constructor. supports answers capability queries from the capabilities set, and equals,
 * hashCode and toString give value semantics over the fields. Nullable fields such as the heart
 * rate, the AGPS message and the permission request are null-checked in hashCode, while
 * capabilities, find and agps are dereferenced directly.
 */
package unnamed;

import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GarminWatchPanelUiState {
    public final Set capabilities;
    public final WatchFindUiState find;
    public final boolean stayConnected;
    public final boolean highMtu;
    public final boolean liveReadings;
    /**
     * Null when no live heart rate is present; hashCode counts null as 0.
     */
    public final Integer liveHeartRateBpm;
    public final boolean musicControls;
    public final boolean musicAccessMissing;
    public final boolean showMusicDisclosure;
    public final boolean calendarSync;
    public final boolean calendarPermissionMissing;
    public final boolean navigationOnWatch;
    public final boolean coMapsPermissionMissing;
    /**
     * Compared with Intrinsics.areEqual in equals but hashed directly, so it must be non-null
     * whenever hashCode is called.
     */
    public final Pair agps;
    public final Integer agpsMessage;
    /**
     * Nullable; in hashCode only its permission field contributes, not the whole request.
     */
    public final RuntimePermissionRequest permissionRequest;

    /**
     * Stores each argument as given with no validation; the capabilities set is kept as passed,
     * not copied here.
     */
    public GarminWatchPanelUiState(Set capabilities, WatchFindUiState find, boolean stayConnected, boolean highMtu, boolean liveReadings, Integer liveHeartRateBpm, boolean musicControls, boolean musicAccessMissing, boolean showMusicDisclosure, boolean calendarSync, boolean calendarPermissionMissing, boolean navigationOnWatch, boolean coMapsPermissionMissing, Pair agps, Integer agpsMessage, RuntimePermissionRequest permissionRequest) {
        this.capabilities = capabilities;
        this.find = find;
        this.stayConnected = stayConnected;
        this.highMtu = highMtu;
        this.liveReadings = liveReadings;
        this.liveHeartRateBpm = liveHeartRateBpm;
        this.musicControls = musicControls;
        this.musicAccessMissing = musicAccessMissing;
        this.showMusicDisclosure = showMusicDisclosure;
        this.calendarSync = calendarSync;
        this.calendarPermissionMissing = calendarPermissionMissing;
        this.navigationOnWatch = navigationOnWatch;
        this.coMapsPermissionMissing = coMapsPermissionMissing;
        this.agps = agps;
        this.agpsMessage = agpsMessage;
        this.permissionRequest = permissionRequest;
    }

    // An empty capability set means every capability is supported.
    public final boolean supports(DeviceCapability deviceCapability) {
        // For example, with capabilities {A}, supports(A) is true and supports(B) false; with an
        // empty set both are true and contains is never consulted.
        if (this.capabilities.isEmpty() || this.capabilities.contains(deviceCapability)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise the other object must be this class
        // and match on all sixteen fields, booleans by == and the rest through the null-safe
        // Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof GarminWatchPanelUiState) {
                GarminWatchPanelUiState garminWatchPanelUiState = (GarminWatchPanelUiState) obj;
                if (Intrinsics.areEqual(this.capabilities, garminWatchPanelUiState.capabilities) && Intrinsics.areEqual(this.find, garminWatchPanelUiState.find) && this.stayConnected == garminWatchPanelUiState.stayConnected && this.highMtu == garminWatchPanelUiState.highMtu && this.liveReadings == garminWatchPanelUiState.liveReadings && Intrinsics.areEqual(this.liveHeartRateBpm, garminWatchPanelUiState.liveHeartRateBpm) && this.musicControls == garminWatchPanelUiState.musicControls && this.musicAccessMissing == garminWatchPanelUiState.musicAccessMissing && this.showMusicDisclosure == garminWatchPanelUiState.showMusicDisclosure && this.calendarSync == garminWatchPanelUiState.calendarSync && this.calendarPermissionMissing == garminWatchPanelUiState.calendarPermissionMissing && this.navigationOnWatch == garminWatchPanelUiState.navigationOnWatch && this.coMapsPermissionMissing == garminWatchPanelUiState.coMapsPermissionMissing && Intrinsics.areEqual(this.agps, garminWatchPanelUiState.agps) && Intrinsics.areEqual(this.agpsMessage, garminWatchPanelUiState.agpsMessage) && Intrinsics.areEqual(this.permissionRequest, garminWatchPanelUiState.permissionRequest)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before each
        // next field; capabilities and find must be non-null here or hashCode throws.
        int hashCode = this.capabilities.hashCode() * 31;
        // The three connection flags enter through FloatMath.mixBoolean with factor 31, in field
        // order.
        int withConnection = FloatMath.mixBoolean(FloatMath.mixBoolean(FloatMath.mixBoolean((this.find.hashCode() + hashCode) * 31, 31, this.stayConnected), 31, this.highMtu), 31, this.liveReadings);
        Integer heartRate = this.liveHeartRateBpm;
        // The heart rate counts 0 when null, then the seven remaining flags are folded in the
        // order they are declared.
        int withToggles = FloatMath.mixBoolean(FloatMath.mixBoolean(FloatMath.mixBoolean(FloatMath.mixBoolean(FloatMath.mixBoolean(FloatMath.mixBoolean(FloatMath.mixBoolean((withConnection + (heartRate == null ? 0 : heartRate.hashCode())) * 31, 31, this.musicControls), 31, this.musicAccessMissing), 31, this.showMusicDisclosure), 31, this.calendarSync), 31, this.calendarPermissionMissing), 31, this.navigationOnWatch), 31, this.coMapsPermissionMissing);
        int withAgps = (this.agps.hashCode() + withToggles) * 31;
        Integer message = this.agpsMessage;
        int withMessage = (withAgps + (message == null ? 0 : message.hashCode())) * 31;
        RuntimePermissionRequest runtimePermissionRequest = this.permissionRequest;
        // The last term is added without a further multiply by 31.
        return withMessage + (runtimePermissionRequest != null ? runtimePermissionRequest.permission.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, wrapped in the class name and
        // parentheses.
        StringBuilder sb = new StringBuilder("GarminWatchPanelUiState(capabilities=");
        sb.append(this.capabilities);
        sb.append(", find=");
        sb.append(this.find);
        sb.append(", stayConnected=");
        sb.append(this.stayConnected);
        sb.append(", highMtu=");
        sb.append(this.highMtu);
        sb.append(", liveReadings=");
        sb.append(this.liveReadings);
        sb.append(", liveHeartRateBpm=");
        sb.append(this.liveHeartRateBpm);
        sb.append(", musicControls=");
        sb.append(this.musicControls);
        sb.append(", musicAccessMissing=");
        sb.append(this.musicAccessMissing);
        sb.append(", showMusicDisclosure=");
        sb.append(this.showMusicDisclosure);
        sb.append(", calendarSync=");
        sb.append(this.calendarSync);
        sb.append(", calendarPermissionMissing=");
        sb.append(this.calendarPermissionMissing);
        sb.append(", navigationOnWatch=");
        sb.append(this.navigationOnWatch);
        sb.append(", coMapsPermissionMissing=");
        sb.append(this.coMapsPermissionMissing);
        sb.append(", agps=");
        sb.append(this.agps);
        sb.append(", agpsMessage=");
        sb.append(this.agpsMessage);
        sb.append(", permissionRequest=");
        sb.append(this.permissionRequest);
        sb.append(")");
        return sb.toString();
    }
}
