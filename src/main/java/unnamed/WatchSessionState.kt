package unnamed

import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * What the phone answers with where the code holds no layout: its own device information for the
 * watch's 5024 (in place of the plain ACK), its configuration after the watch's 5050
 * capabilities, and the ACK of a downloaded 5004 chunk beyond the plain ACK. Each is null until
 * given: then the plain ACK (MessageCodec.buildSimpleRequest) goes alone, and no configuration
 * is sent.
 */
class SessionReplies(
    @JvmField val deviceInfo: ((DeviceInfoMessage) -> ByteArray)? = null,
    @JvmField val configuration: ((PrefixedPayloadMessage) -> ByteArray)? = null,
    @JvmField val chunkAck: ((ChunkMessage) -> ByteArray)? = null,
)

/**
 * One GFDI session with a watch over an open link: the handshake (the watch's device information
 * 5024 and capabilities 5050 answered), the file listing (5007, the watch's 5009 offers) and the
 * downloads (5002 per file, its 5004 chunks acknowledged one by one). Frames come in through
 * [processIncoming]; frames go out through [sender] on the connection [connection] gives.
 *
 * [deviceName], [manufacturer] and [model] are the phone's identity (what its device information
 * answer carries); [previousFileNames] the names of the files earlier syncs took, which are not
 * downloaded again; [onProgress] hears the session's phases; [onInfo] gets the watch's device
 * information; [deviceInfo] holds the phone's replies (see [SessionReplies]); [hooks] the
 * session's hooks (find-phone, handshake ready, setup wizard); [logger] takes the session's log
 * lines (the app log when null); [onNotificationAction] carries out an action the watch chose on a
 * forwarded notification (5034 perform-action layouts).
 */
class WatchSessionState(
    private val scope: CoroutineScope,
    private val connection: () -> Any?,
    @JvmField val deviceName: String?,
    @JvmField val manufacturer: String?,
    @JvmField val model: String?,
    private val previousFileNames: Set<String>,
    private val onProgress: (StatusUpdate) -> Unit,
    private val onInfo: (DeviceInfoMessage) -> Unit,
    deviceInfo: SessionReplies? = null,
    private val hooks: GarminSessionHooks? = null,
    private val logger: ((String) -> Unit)? = null,
    private val onNotificationAction: (suspend (SensorMessage) -> Unit)? = null,
) {
    private val replies = deviceInfo ?: SessionReplies()

    /** Sends whole frames on the session's connection. */
    val sender: LinkConnection = object : LinkConnection {
        override suspend fun send(frame: ByteArray) {
            val link = connection() as? LinkConnection ?: throw DeviceNotFoundException("Not connected")
            link.send(frame)
        }
    }

    /** Answers the watch's music and weather requests from [hooks]' music and weather sources. */
    private val musicWeather: WatchMusicWeatherSync? by lazy {
        hooks?.let { WatchMusicWeatherSync(scope, { frame -> sender.send(frame) }, GarminProtobufClient { frame -> sender.send(frame) }, it) }
    }

    private val started = CompletableDeferred<Unit>()
    private val answers = Channel<ListAdapter2>(Channel.UNLIMITED)
    private val chunks = Channel<ChunkMessage>(Channel.UNLIMITED)
    private val offers = Channel<FileInfo>(Channel.UNLIMITED)
    private val downloaded = Channel<ActivityFile>(Channel.UNLIMITED)
    private val received = ArrayList<ActivityFile>()
    private val newNames = LinkedHashSet<String>()

    @Volatile private var infoAnswered = false
    @Volatile private var capabilitiesAnswered = false
    @Volatile private var downloading = false

    /** The watch's device information, once it sent it. */
    @Volatile
    var watchInfo: DeviceInfoMessage? = null
        private set

    /** True once the handshake is done (device information and capabilities answered). */
    @Volatile
    var ready = false
        private set

    /** Why the session failed (the first failure), null while it has not. */
    @Volatile
    var errorMessage: String? = null
        private set

    /** The files the session received, complete once it finished or failed. */
    val receivedFiles = CompletableDeferred<List<ActivityFile>>()

    /** Each file as it is downloaded; ends when the session finishes. */
    val files: Flow<ActivityFile> = downloaded.receiveAsFlow()

    val isFinished: Boolean get() = receivedFiles.isCompleted

    /** How many files came over the listing/download messages. */
    val legacyFileCount: Int get() = synchronized(received) { received.size }

    /** The names of all files synced so far, earlier ones first, at most the last 4000. */
    val syncedFileNames: List<String>
        get() = synchronized(received) { (previousFileNames + newNames).toList().takeLast(MAX_NAMES) }

    fun log(message: String) {
        val sink = logger
        if (sink != null) sink(message) else LogTags.to("[GARMIN-SESSION] $message")
    }

    /** From here on the watch's messages are answered (those that came earlier were held). */
    fun startHandshake() {
        onProgress(StatusUpdate(StatusPhase.HANDSHAKE, 0, 0))
        started.complete(Unit)
    }

    /** Takes the link's frames until the channel is closed. */
    suspend fun processIncoming(incoming: Channel<GarminFileItem>) {
        started.await()
        for (item in incoming) {
            try {
                handle(item)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fail("Could not answer the watch's message ${item.type}: ${e.message ?: e.javaClass.simpleName}")
            }
        }
    }

    /** Fails the session when the link ends; runs until cancelled. */
    suspend fun observe(transport: GarminLink) {
        transport.forwardEvents { reason -> fail("The watch link ended: $reason") }
    }

    private suspend fun handle(item: GarminFileItem) {
        when (val message = item.message) {
            is DeviceInfoMessage -> {
                watchInfo = message
                log("watch ${message.productName} (product ${message.productNumber}, protocol ${message.protocolVersion})")
                onInfo(message)
                sender.send(replies.deviceInfo?.invoke(message) ?: MessageCodec.buildSimpleRequest(item.type))
                infoAnswered = true
                checkReady()
            }
            is PrefixedPayloadMessage -> {
                // The capability bits are not mapped: the code holds no list of them.
                sender.send(MessageCodec.buildSimpleRequest(item.type))
                replies.configuration?.invoke(message)?.let { sender.send(it) }
                capabilitiesAnswered = true
                checkReady()
            }
            is FileMessage -> {
                sender.send(MessageCodec.buildSimpleRequest(item.type))
                offers.trySend(message.info)
            }
            is ChunkMessage -> {
                if (!downloading) {
                    log("dropped a file chunk at ${message.offset}: no download is running")
                    return
                }
                chunks.trySend(message)
            }
            is GarminFindMyPhoneRequest -> {
                sender.send(MessageCodec.buildSimpleRequest(item.type))
                hooks?.onFindPhone?.invoke(message.durationSeconds)
            }
            is EmptyMessage -> hooks?.onFindPhoneCancel?.invoke()
            // The watch chose an action (dismiss, reply, call, custom) on a notification; the
            // attribute requests (the other 5034 layouts) are not answered here.
            is SensorMessage -> if (message.type == SensorType.PERFORM_NOTIFICATION_ACTION ||
                message.type == SensorType.PERFORM_LEGACY_NOTIFICATION_ACTION) {
                sender.send(MessageCodec.buildSimpleRequest(item.type))
                onNotificationAction?.invoke(message)
            }
            // Music: the watch asks for the actions it may send (5042) and sends one (5041);
            // weather: the watch asks for a forecast (5014).
            is FallbackAdapter -> if (item.type == 5042) musicWeather?.sendMusicState()
            is ChannelMessage -> musicWeather?.handleWatchMusicCommand(message)
            is SessionMessage -> musicWeather?.sendWeatherForecast(message)
            // Replies (5000) to the listing and download requests.
            is GenericMessage, is StateMessage -> answers.trySend(message)
            else -> {}
        }
    }

    private fun checkReady() {
        if (ready || !infoAnswered || !capabilitiesAnswered) return
        ready = true
        log("handshake done")
        hooks?.onHandshakeReady?.invoke()
        // A watch whose setup wizard was pending has now been through a whole handshake.
        if (hooks?.setupWizardPending == true) hooks.onSetupWizardCompleted?.invoke()
    }

    /**
     * Lists the watch's files and downloads those not synced before; returns the files received.
     * The code gives no end-of-listing message: the listing counts as complete when the watch
     * answers the listing request, and offers that come while files download are taken too.
     */
    suspend fun syncFiles(): List<ActivityFile> {
        try {
            onProgress(StatusUpdate(StatusPhase.LISTING, 0, 0))
            sender.send(MessageCodec.buildStatusRequest())
            val listing = awaitAnswer { it is GenericMessage && it.type == 5007 } as GenericMessage
            if (listing.status != ResponseStatus.ACK) {
                log("the watch did not list its files (${listing.status})")
            } else {
                val queue = ArrayDeque<FileInfo>()
                var done = 0
                while (!isFinished) {
                    while (true) queue.add(offers.tryReceive().getOrNull() ?: break)
                    val info = queue.removeFirstOrNull() ?: break
                    onProgress(StatusUpdate(StatusPhase.DOWNLOADING, done, done + 1 + queue.size))
                    download(info)
                    done++
                }
            }
        } catch (e: ClosedReceiveChannelException) {
            // The session failed meanwhile; what it received so far is its result.
        }
        finish()
        return receivedFiles.await()
    }

    private suspend fun download(info: FileInfo) {
        val name = info.fileName()
        if (name != null && (name in previousFileNames || synchronized(received) { name in newNames })) return
        if (info.size == 0L) {
            log("skipped the empty file ${name ?: info.index}")
            return
        }
        downloading = true
        try {
            sender.send(MessageCodec.buildSessionRequest(info.index))
            val answer = awaitAnswer { it is StateMessage } as StateMessage
            if (answer.status != ResponseStatus.ACK || answer.result != StateValue.OK) {
                log("the watch did not hand over file ${info.index}: ${answer.status} ${answer.result}")
                return
            }
            val size = if (answer.maxFileSize > 0) answer.maxFileSize else info.size
            val bytes = ByteArrayOutputStream()
            while (bytes.size() < size) {
                val chunk = chunks.receive()
                if (chunk.offset != bytes.size().toLong()) {
                    fail("Download of file ${info.index} broke: chunk at ${chunk.offset}, expected ${bytes.size()}")
                    return
                }
                bytes.write(chunk.data)
                sender.send(replies.chunkAck?.invoke(chunk) ?: MessageCodec.buildSimpleRequest(5004))
            }
            addFile(ActivityFile(info, bytes.toByteArray()))
        } finally {
            downloading = false
        }
    }

    /** Takes a file the session got (also from the file-sync service): kept, named, handed on. */
    fun addFile(file: ActivityFile) {
        synchronized(received) {
            received.add(file)
            file.info.fileName()?.let { newNames.add(it) }
        }
        downloaded.trySend(file)
    }

    private suspend fun awaitAnswer(match: (ListAdapter2) -> Boolean): ListAdapter2 {
        while (true) {
            val answer = answers.receive()
            if (match(answer)) return answer
        }
    }

    private fun finish() {
        if (receivedFiles.complete(synchronized(received) { received.toList() })) {
            onProgress(StatusUpdate(StatusPhase.FINISHED, 0, 0))
        }
        downloaded.close()
    }

    /** Fails the session: the first [message] is kept, waiting steps end, the files so far stand. */
    fun fail(message: String) {
        if (errorMessage == null) errorMessage = message
        log(message)
        answers.close()
        chunks.close()
        offers.close()
        finish()
    }

    private companion object {
        /** The sync history keeps the most recent 4000 names (as FileSyncRepository does). */
        const val MAX_NAMES = 4000
    }
}
