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
) {
    /** The per-watch state store, under the name the find action reads. */
    val deviceSettings: DeviceStateStore get() = deviceState

    /** The app's identity a find session carries (the code gives no notification ids). */
    val appInfo: AppInfo get() = AppInfo(context.packageName, null, null)

    companion object {
        /**
         * How long the find action waits for the watch's first answer. The code gives no value:
         * Long.MAX_VALUE (no limit) until it is set.
         */
        @JvmStatic
        var connectTimeoutMillis: Long = Long.MAX_VALUE
    }
}
