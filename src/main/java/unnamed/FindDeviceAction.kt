package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun CoroutineScope.findDeviceAction(
    config: GarminSyncConfig,
    deviceAddress: String,
    timeoutMillis: Long,
    exitSignal: CompletableDeferred<Unit>,
): Boolean {
    val link = GarminLink(
        config.context,
        deviceAddress,
        config.deviceSettings.isHighMtuEnabled(deviceAddress),
        20,
    )
    var connection: LinkConnection? = null
    // Completed by the first ack or nak, which is taken as the device answering the session.
    val exitOnCancel = CompletableDeferred<Unit>()
    val cancelSession = CompletableDeferred<Unit>()

    val session = config.appInfo.run {
        FindSession(
            this@findDeviceAction,
            { message -> connection?.send(message) },
            PackageName = this@run.packageName,
            ForegroundServiceNotificationId = this@run.foregroundServiceNotificationId,
            AppNotificationId = this@run.appNotificationId,
            options = RadioOptions(
                onAckNak = { exitOnCancel.complete(Unit) }
            ),
        )
    }.apply { handler().onStop = { cancelSession.complete(Unit) } }

    // Unlimited capacity, so trySend from the link callback never fails for lack of room, and one
    // coroutine handles messages in arrival order.
    val sessionMessages = Channel<Any>(Channel.UNLIMITED)

    /** listen to the messages that come back from the device and hand them to the session */
    val R = launch {
        for (message in sessionMessages) {
            session.onMessage(message)
        }
    }

    val ListeningJob = launch {
        link.forwardEvents(session)
    }

    var started = false
    try {
        // Until this assignment, session sends are dropped because connection is still null.
        connection = link.connect({ message -> sessionMessages.trySend(message) }, null)
        session.start()
        // wait for the device to answer the session before asking it to start finding
        withTimeoutOrNull(GarminSyncConfig.connectTimeoutMillis) { exitOnCancel.await() }
            ?: return false
        val status = FindProtocol.parseStatus(
            session.handler().request(FindProtocol.startRequest(timeoutMillis), "find start")
        )
        if (status == FindStatus.ERROR) return false
        started = true
        // keep finding until the device stops, the caller exits or the timeout runs out
        withTimeoutOrNull(timeoutMillis) {
            select<Unit> {
                cancelSession.onAwait {}
                exitSignal.onAwait {}
            }
        }
        return true
    } finally {
        // a started find is stopped on the device, even when this coroutine is cancelled
        if (started) {
            try {
                // NonCancellable lets the suspending cancel run after cancellation, and failures
                // are swallowed so the cleanup below still runs.
                withContext(NonCancellable) { session.cancelFind() }
            } catch (ignored: Exception) {
            }
        }
        ListeningJob.cancel()
        R.cancel()
        sessionMessages.cancel()
        link.close()
    }
}
