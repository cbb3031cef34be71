package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.time.Instant
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred

/**
 * What a Garmin watch session works with (ServiceProvider case 51): the device registry, the
 * per-watch state store, the downloaded-file cache, and the stores the session answers the
 * watch's requests from (find-my-phone ringer, weather, location, assisted GPS). The sync
 * coordinator holds it; GarminSyncSession and the find-my-watch action take it.
 *
 * The session's limits: [HANDSHAKE_TIMEOUT] (the watch's handshake), [FILE_SYNC_TIMEOUT] (listing
 * and downloads, both file paths together) and [COLLECTOR_TIMEOUT] (the grace the file collector
 * gets at the end). The code gives none of them a value: each is no limit (INFINITE) unless
 * given. [deviceInfoReply], [configurationReply] and [chunkAck] are the phone's replies the code
 * holds no layout for (see [SessionReplies]): null = not sent.
 */
class GarminSyncConfig @JvmOverloads constructor(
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
    val HANDSHAKE_TIMEOUT: Duration = Duration.INFINITE,
    val FILE_SYNC_TIMEOUT: Duration = Duration.INFINITE,
    val COLLECTOR_TIMEOUT: Duration = Duration.INFINITE,
    val deviceInfoReply: ((DeviceInfoMessage) -> ByteArray)? = null,
    val configurationReply: ((PrefixedPayloadMessage) -> ByteArray)? = null,
    val chunkAck: ((ChunkMessage) -> ByteArray)? = null,
) {
    /** The phone's identity a watch session carries. */
    val settings: PhoneIdentity
        get() = PhoneIdentity(
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL,
            Build.MANUFACTURER,
            Build.MODEL,
        )

    /** The phone's replies a session sends where the code holds no layout. */
    val replies: SessionReplies get() = SessionReplies(deviceInfoReply, configurationReply, chunkAck)

    /** When sync sessions were set up. */
    val syncLog = SyncLog()

    /** Reports a session's progress ([update]) to the sync's [listener]. */
    fun onFileReceived(update: StatusUpdate, listener: ((Any?) -> Any?)?) = SyncProgress.forward(update, listener)

    /** The watch of [request] answered with its device information: it was seen now. */
    fun saveWatchInfo(request: SyncRequest, info: DeviceInfoMessage) {
        deviceRepository.setLastSeen(request.id, Instant.now())
        LogTags.to("[GARMIN-SYNC] ${request.id} is ${info.productName}, software ${info.softwareVersion}")
    }

    /**
     * The watch of [request] is through its setup wizard: its pending flag is cleared (as
     * PendingSetupCheck's default kind does for the companion's link).
     */
    fun saveWatchSettings(request: SyncRequest) {
        deviceState.putSetting(request.id, "garmin_setup_wizard_pending", false.toString())
    }

    /**
     * Keeps each file [session] downloads in the file cache under the watch of [request], so a
     * file whose import fails is imported by a later run; ends when the session finishes.
     * ([handshake] is the session's handshake; the files come only after it.)
     */
    suspend fun collectWatchData(
        session: WatchSessionState,
        @Suppress("UNUSED_PARAMETER") handshake: CompletableDeferred<Boolean>,
        request: SyncRequest,
    ) {
        session.files.collect { file -> file.saveTimestamped(this, request) }
    }

    /**
     * Fetches the watch's files through the link's file-sync service (those [session] has not
     * synced), hands them to the session, caches them, and remembers FILE_SYNC as the watch's
     * protocol once it gave files.
     */
    suspend fun runFileSync(
        session: WatchSessionState,
        service: FileSyncService,
        request: SyncRequest,
        listener: ((Any?) -> Any?)?,
    ): List<ActivityFile> {
        val files = service.fetchFiles(session.syncedFileNames.toSet()) { update -> onFileReceived(update, listener) }
        for (file in files) {
            session.addFile(file)
            fileCache.save(file, Instant.now(), request.id)
        }
        if (files.isNotEmpty()) {
            deviceState.putSetting(request.id, "garmin_sync_protocol", SyncProtocol.FILE_SYNC.name)
        }
        return files
    }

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

/** The phone as a watch session names it: its device name, manufacturer and model. */
class PhoneIdentity(
    @JvmField val deviceName: String?,
    @JvmField val manufacturer: String?,
    @JvmField val model: String?,
)

/** The setup time of the latest sync session. */
class SyncLog {
    @Volatile
    var lastSetup: Instant? = null
        private set

    fun setupTime(time: Instant) {
        lastSetup = time
        LogTags.to("[GARMIN-SYNC] session set up at $time")
    }
}

/**
 * The newer file-sync service a link may offer beside the listing/download messages. The code
 * holds no link that offers one (nor its messages); [GarminLink]'s connection does not.
 */
interface FileSyncService {
    /** The watch's files, less those named in [skip]; [onProgress] hears the phases. */
    suspend fun fetchFiles(skip: Set<String>, onProgress: (StatusUpdate) -> Unit): List<ActivityFile>
}

/** The sync configuration under the name the file-saving step (saveTimestamped) takes it by. */
typealias ActivityFileService = GarminSyncConfig
