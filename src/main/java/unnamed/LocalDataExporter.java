package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Binding 96 of the app graph (ServiceProvider): the Garmin watch screens' device services, which
 * DependencyProvider hands the Garmin panel, alarms and send-point view models (kinds 4, 10, 14) as
 * deviceCapabilitiesProvider. It keeps what the graph hands it.
 */
public final class LocalDataExporter {
   public final Context context;
   public final BleDeviceRepository repository;
   public final WeatherCache weatherCache;
   public final SettingsProvider settingsProvider;
   public final DeviceStateStore deviceStateStore;
   public final CallbackHolder callbackHolder;
   public final AppScope scope;
   public final GarminSdkHandle sdkHandle;
   public final AppDispatchers dispatchers;
   /** The find-watch state the Garmin panel shows; it starts with no watch being found. */
   public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new WatchFindUiState(3, null, false));

   public LocalDataExporter(Context context, BleDeviceRepository repository, WeatherCache weatherCache, SettingsProvider settingsProvider, DeviceStateStore deviceStateStore, CallbackHolder callbackHolder, AppScope scope, GarminSdkHandle sdkHandle, AppDispatchers dispatchers) {
      this.context = context;
      this.repository = repository;
      this.weatherCache = weatherCache;
      this.settingsProvider = settingsProvider;
      this.deviceStateStore = deviceStateStore;
      this.callbackHolder = callbackHolder;
      this.scope = scope;
      this.sdkHandle = sdkHandle;
      this.dispatchers = dispatchers;
   }
}
