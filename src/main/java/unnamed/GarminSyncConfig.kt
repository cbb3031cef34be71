package unnamed

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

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

    /**
     * Uploads [bytes] as a file of [type] to the watch of [account]: opens the link, waits for the
     * watch's device information (its largest packet sets the chunk size) and acknowledges it,
     * then runs [WatchFileSender] with the watch's replies fed to it. [onStage] hears SENDING once
     * the upload starts. The radio is the caller's to hold ([GarminSdkHandle.send]).
     */
    suspend fun uploadFile(
        account: AccountItem,
        type: PermissionPage,
        bytes: ByteArray,
        onStage: (SendStage) -> Unit,
    ): SendResult {
        val link = GarminLink(context, account.address, deviceState.isHighMtuEnabled(account.address))
        var connection: LinkConnection? = null
        val sender = WatchFileSender(WatchTransport { frame ->
            (connection ?: throw DeviceNotFoundException("Not connected")).send(frame)
        })
        val info = CompletableDeferred<DeviceInfoMessage>()
        try {
            connection = link.connect({ item ->
                when (val message = item.message) {
                    is DeviceInfoMessage -> info.complete(message)
                    is LevelMessage -> sender.onResponse(FileMessageType.CREATE, WatchReply(message))
                    is ResultMessage -> sender.onResponse(FileMessageType.REQUEST, WatchReply(message))
                    is AbortMessage -> sender.onResponse(FileMessageType.DATA, WatchReply(FileAck.of(message)))
                    else -> {}
                }
            }, null)
            val device = info.await()
            connection.send(MessageCodec.buildSimpleRequest(5024))
            onStage(SendStage.SENDING)
            return sender.sendFile(type, bytes, device.maxPacketSize)
        } finally {
            link.close()
        }
    }

    companion object {
        /**
         * How long the find action waits for the watch's first answer. The code gives no value:
         * Long.MAX_VALUE (no limit) until it is set.
         */
        @JvmStatic
        var connectTimeoutMillis: Long = Long.MAX_VALUE
    }
}
