package unnamed

import android.content.Context

/**
 * What a Garmin watch session works with (ServiceProvider case 51): the device registry, the
 * per-watch state store, the downloaded-file cache, and the stores the session answers the
 * watch's requests from (find-my-phone ringer, weather, location, assisted GPS). The sync
 * coordinator holds it; GarminSyncSession and the find-my-watch action take it.
 */
class GarminSyncConfig(
    val context: Context,
    val deviceRepository: BleDeviceRepository,
    val deviceState: DeviceStateStore,
    val fileCache: FileCache,
    val ringerController: RingerController,
    val weatherCache: WeatherCache,
    val locationProvider: LastKnownLocationProvider,
    val agpsStore: SettingsProvider,
    val callbackHolder: CallbackHolder,
    val dispatchers: AppDispatchers,
)
