package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/** The frames the watch sends on an open link, as the link's session takes them. */
typealias Channel2 = Channel<GarminFileItem>

/**
 * A link that can switch the watch's live readings (heart rate, steps) on ([enable]) and off
 * ([request]) by the feature's code; a null code is not sent. The code gives no message for this,
 * so no link in the tree is one yet: WatchLink.toggleLive and the factory skip links that are not.
 */
interface FeatureSink {
    suspend fun enable(code: Int?, flag: Boolean)

    suspend fun request(code: Int?)
}

/**
 * The link factory (WorkSpecMigration's kind 24, moved out; WatchLink.DEFAULT_FLAGS): opens a
 * [WatchLink] to the watch of a [LinkConfig] — the GATT link ([GarminLink]), the GFDI session
 * ([WatchSessionState]) with the relay's hooks ([GarminSessionHooks]), the notification sender,
 * and the loop that feeds the session the watch's frames.
 */
class WatchLinkFactory {
    // Connects, runs the handshake and waits for readiness; any failure closes the connection.
    suspend fun openSession(
        context: Context,
        scope: CoroutineScope,
        config: LinkConfig,
        timeout: Duration,
        persistent: Boolean,
    ): WatchLink {
        val connection = GarminLink(context, config.deviceId, persistent, 20)
        val ready = CompletableDeferred<Unit>()
        // The callback is built before the client exists, so the client is handed over through
        // this ref once connected.
        val clientRef = Ref.ObjectRef<LinkConnection?>()
        val clientCallback = { clientRef.element }
        val transport = NotificationSender(
            { frame -> (clientRef.element ?: throw DeviceNotFoundException("Not connected")).send(frame) },
            config.onAction as Function2<*, *, *>, // a suspending function of one argument
            object : Function1<Any?, Any?> {
                override fun invoke(p1: Any?): Any? = config.appLabel.invoke(p1)
            },
        )
        // Without a pending flag the setup wizard counts as done.
        val encrypted = config.setupWizardPending.invoke() as? Boolean ?: false
        val handlers = GarminSessionHooks(
            { config.weather() as WeatherSnapshot? },
            null, // the relay hands the link no location source
            config.agps,
            config.calendar,
            config.onFindPhone,
            { config.onFindPhoneCancel() },
            { config.onLinkOpened() }, // the phone app's foreground state (the hooks' hostForeground)
            encrypted,
            { config.onSetupWizardCompleted.invoke() },
            { ready.complete(Unit) },
            config.music.source,
        )
        val session = WatchSessionState(
            scope,
            clientCallback,
            config.clientId,
            config.appName,
            config.endpoint,
            emptySet(), {}, {}, // a link session lists and downloads no files
            null, // the relay supplies no replies beyond the plain ACKs
            handlers,
            onNotificationAction = { config.onAction(GarminNotificationActionRequest(it.notificationId, it.actionId, it.text)) },
        )
        // Frames are taken from the first one on; the session holds them until its handshake
        // starts.
        val channel: Channel2 = Channel(Channel.UNLIMITED)
        val sessionRef = Ref.ObjectRef<WatchLink?>()
        val job = scope.launch { runSession(connection, session, sessionRef, channel) }
        val client: LinkConnection
        try {
            client = connection.connect({ channel.trySend(it) }, null)
            clientRef.element = client
            session.startHandshake()
            // Ready is completed by the onHandshakeReady hook; when the timeout elapses first, the
            // timeout exception goes through the cleanup below.
            withTimeout(timeout) { ready.await() }
            val commandClient = client as? FeatureSink
            if (commandClient == null) {
                // A client that cannot take commands gets none of the initial commands.
                if (config.liveMetrics.isNotEmpty()) {
                    session.log("the link cannot switch live readings; ${config.liveMetrics} not enabled")
                }
            } else {
                for (command in config.liveMetrics) {
                    commandClient.enable(command.code, false)
                }
            }
        } catch (e: Throwable) {
            // Any failure, cancellation and timeout included, fails the session and closes the
            // connection before it is rethrown.
            session.fail("handshake failed")
            channel.close()
            job.cancel()
            connection.close()
            throw e
        }
        // The loop is launched before the link object exists and reaches it through sessionRef,
        // set here.
        return WatchLink(connection, session, client, transport, channel, job).also { sessionRef.element = it }
    }

    /**
     * The session loop: the session answers the watch's frames until the link's channel is closed
     * (WatchLink.close); when the GATT link ends meanwhile, the session fails and the link closes.
     */
    private suspend fun runSession(
        connection: GarminLink,
        session: WatchSessionState,
        sessionRef: Ref.ObjectRef<WatchLink?>,
        channel: Channel2,
    ) {
        coroutineScope {
            val watcher = launch {
                connection.forwardEvents { reason ->
                    session.fail("The watch link ended: $reason")
                    sessionRef.element?.close() ?: channel.close()
                }
            }
            try {
                session.processIncoming(channel)
            } finally {
                watcher.cancel()
            }
        }
    }
}
