package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class ScopedStateHolder extends ViewModelBase {
    public final String routeId;
    public final StateFlow state;

    public ScopedStateHolder(SavedStateHandle savedStateHandle, BleDeviceRepository bleDeviceRepository, HealthSource healthSource, DeviceConfig deviceConfig) {
        // Null dependencies throw here, before the route is read or anything is launched.
        savedStateHandle.getClass();
        bleDeviceRepository.getClass();
        healthSource.getClass();
        this.routeId = ((ScopedRouteArgs) AppHelpers.toNavArgsMap(savedStateHandle, w13.a(ScopedRouteArgs.class))).routeId;
        // The state is launched in this holder's own view-model scope and receives the holder
        // itself.
        this.state = AppHelpers.launchInScope(new hu0(new ProgressSink(bleDeviceRepository, healthSource, deviceConfig, this, null, (byte) 0), (byte) 2), ScaleScreenUtils.getViewModelScope(this), TypeTags.DEFAULT, null);
    }
}
