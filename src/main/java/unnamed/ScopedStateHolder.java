/*
 * View model that reads a device id from the navigation arguments in its SavedStateHandle. It
 * exposes that device's state flow, which is shared in its own view-model scope.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.SharingStarted;
import java.util.Map;
import kotlinx.coroutines.flow.StateFlow;


public final class ScopedStateHolder extends ViewModel {
    public final String routeId;
    public final StateFlow state;

    public ScopedStateHolder(SavedStateHandle savedStateHandle, BleDeviceRepository bleDeviceRepository, DeviceMetadataIndex healthSource, Map deviceConfig) {
        savedStateHandle.getClass();
        bleDeviceRepository.getClass();
        healthSource.getClass();
        // The device id is read once at construction; the getClass calls reject null dependencies
        // before this point.
        this.routeId = ((DeviceRoute) AppHelpers.toNavArgsMap(savedStateHandle, JvmClassMappingKt.getKotlinClass(DeviceRoute.class))).deviceId;
        // The state is launched in this holder's own view-model scope for the route's device.
        this.state = AppHelpers.launchInScope(DeviceScreenFlows.deviceState(bleDeviceRepository, healthSource, deviceConfig, this.routeId), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), null);
    }
}
