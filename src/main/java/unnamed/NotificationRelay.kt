/*
 * Relays notification items to a watch over a link that is opened on demand and torn down on
 * timers. Items enter the pending queue through enqueue or tryStart, and openLink takes the radio
 * from radioArbiter, builds the link through linkFactory, then dispatchQueued drains the queue
 * into it. flushPending tears the link down, puts unsent notifications back at the front of the
 * queue and releases the radio. The reconnect and retry timers call back into tryStart. The link,
 * the flags and the job handles are plain fields changed by coroutines launched on scope, with no
 * locking.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationRelay(
    @JvmField val scope: CoroutineScope,
    val deviceId: String,
    val clientId: String,
    val appName: String,
    val endpoint: String,
    val radioArbiter: GarminSdkHandle,
    val linkFactory: LinkFactory,
    val stateListener: StateListener,
    val connectedCallback: () -> Unit,
    val disconnectedCallback: () -> Unit,
    val transport: Function0<Any?>, // the assisted-GPS store (SettingsProvider.g())
    val messageSource: MessageSource,
    val serviceHost: EventSender?,
    val onLinkOpened: () -> Unit,
    val onLinkClosed: () -> Unit,
    val declaredTopics: Function0<Any?>,
    val messageFilter: MessageFilter,
    val ackHandler: MessageHandler,
    val errorHandler: MessageHandler,
    val settings: RelaySettings,
    val onIdle: (() -> Unit)?,
    val registry: suspend (GarminNotificationActionRequest) -> Any?,
    val statusSink: StatusSink,
) {
    /**
     * Quiet period enqueue waits after the latest item before opening a link; each new item
     * restarts it.
     */
    val initialDelay = 1500.toDuration(DurationUnit.MILLISECONDS)
    /**
     * Upper bound on the wait from the first queued item: with items at 0, 1, 2 and 3 seconds the
     * debounce would fire at 4.5 s, but this timer opens the link at 4 s.
     */
    val shortDelay = 4.toDuration(DurationUnit.SECONDS)
    /**
     * First backoff wait; later failures double it up to maxReconnectDelay, giving 15 s, 30 s, 60
     * s, 120 s, 240 s, then 300 s.
     */
    val defaultReconnectDelay = 15.toDuration(DurationUnit.SECONDS)
    val maxReconnectDelay = 5.toDuration(DurationUnit.MINUTES)
    /**
     * After this long, scheduleSubscribe's job flushes an opened link unless that job is cancelled
     * first.
     */
    val linkTimeout = 20.toDuration(DurationUnit.SECONDS)
    /**
     * Second timer on an opened link; it flushes only if that same link is still current.
     */
    val sessionTimeout = 2.toDuration(DurationUnit.MINUTES)
    /**
     * Fixed wait used when the radio could not be acquired; unlike the failure backoff, it does
     * not grow.
     */
    val radioRetryDelay = 10.toDuration(DurationUnit.SECONDS)
    val defaultTimeout = TimeoutSpec.DEFAULT

    /**
     * FIFO of items waiting for an open link.
     */
    val pending = ArrayList<RelayItem>()

    /**
     * Null and closed both mean there is no usable link, so callers test both.
     */
    var link: WatchLink? = null
    var linkWatchJob: Job? = null
    var debounceJob: Job? = null
    var maxWaitJob: Job? = null
    var reconnectJob: Job? = null
    var subscribeJob: Job? = null

    /**
     * True while openLink is acquiring the radio and opening the link, so a second call returns
     * early instead of opening twice.
     */
    var opening = false
    /**
     * Checked by tryStart, enqueue, openLink and scheduleReconnect, so none of them starts new
     * work once it is set.
     */
    var stopped = false
    /**
     * Last backoff wait used by scheduleReconnect; zero means the next failure starts from
     * defaultReconnectDelay.
     */
    var backoffMillis = Duration.ZERO

    companion object {
        // Cancels the job unless it is the coroutine that is running this code.
        @JvmStatic
        suspend fun cancelJob(job: Job?) {
            // Skipping the running job matters because openLink runs inside debounceJob or
            // maxWaitJob and cancels both; cancelling itself would abort the open it is doing.
            if (job == null || job === coroutineContext[Job]) return
            job.cancel()
        }
    }

    fun reportState(feature: LiveFeature, enabled: Boolean) {
        // If there is no open link, the change is dropped rather than queued.
        scope.launch { link?.takeIf { !it.closed }?.toggleLive(feature, enabled) }
    }

    fun scheduleSubscribe() {
        subscribeJob?.cancel()
        subscribeJob = scope.launch {
            delay(linkTimeout)
            // force is false, so this closes the link without scheduling a reconnect.
            flushPending(false, null)
        }
    }

    suspend fun tryStart() {
        if (stopped || opening) return
        val current = link
        if (current == null || current.closed) {
            // openLink returns early on an empty queue, so a placeholder item lets it go ahead.
            if (pending.isEmpty()) pending.add(ConnectRequest)
            openLink()
        }
    }

    suspend fun enqueue(item: RelayItem) {
        if (stopped) return
        pending.add(item)
        val current = link
        if (current != null && !current.closed) {
            dispatchQueued()
        } else if (!opening && reconnectJob == null) {
            // The debounce restarts on each item, while maxWaitJob below starts only once, which
            // bounds the total wait.
            debounceJob?.cancel()
            debounceJob = scope.launch {
                delay(initialDelay)
                openLink()
            }
            if (maxWaitJob == null) {
                maxWaitJob = scope.launch {
                    delay(shortDelay)
                    openLink()
                }
            }
        }
    }

    suspend fun dispatchQueued() {
        val current = link
        if (current == null || current.closed) return
        while (pending.isNotEmpty()) {
            // Items are taken from the front one at a time, so an item added during a send is
            // still drained by this loop.
            when (val item = pending.removeAt(0)) {
                // only asks for a connection, nothing to send
                ConnectRequest -> {}
                is Announce -> try {
                    current.sendNotification(item.notification)
                } catch (e: CancellationException) {
                    throw e
                } catch (ignored: Throwable) {
                    // a failed item is dropped and the queue keeps draining
                }
                is Dismiss -> try {
                    current.withdrawNotification(item.id)
                } catch (e: CancellationException) {
                    throw e
                } catch (ignored: Throwable) {
                    // a failed item is dropped and the queue keeps draining
                }
            }
        }
    }

    suspend fun openLink() {
        // Whichever timer fires first cancels the other, so a burst of items leads to a single
        // open.
        cancelJob(debounceJob)
        debounceJob = null
        cancelJob(maxWaitJob)
        maxWaitJob = null
        if (stopped || opening || pending.isEmpty()) return
        val current = link
        if (current != null && !current.closed) {
            dispatchQueued()
            return
        }
        opening = true
        var held = false
        try {
            if (!radioArbiter.tryAcquire(deviceId, "notifications")) {
                // the radio is held by another task; try again later
                scheduleRetry()
                return
            }
            // From here on, any failure path must give the radio back.
            held = true
            // declaredTopics is read at each open, so every new link gets the current set.
            val opened = linkFactory.open(
                LinkConfig(
                    deviceId, clientId, appName, endpoint,
                    registry, statusSink, stateListener, connectedCallback,
                    disconnectedCallback, transport, messageSource, serviceHost,
                    onLinkOpened, onLinkClosed, declaredTopics.invoke() as Set<LiveFeature>,
                    messageFilter, ackHandler, errorHandler, settings,
                )
            )
            // stopped may have become true while open was suspended; the new link is closed and
            // the radio released instead of being kept.
            if (stopped) {
                try {
                    opened.close()
                } catch (ignored: Throwable) {
                }
                radioArbiter.release(deviceId, "notifications")
                return
            }
            link = opened
            // After a successful open, the next failure starts backoff again from
            // defaultReconnectDelay.
            backoffMillis = Duration.ZERO
            linkWatchJob = scope.launch {
                delay(sessionTimeout)
                if (link === opened) flushPending(false, null)
            }
            scheduleSubscribe()
        } catch (e: CancellationException) {
            // Once the link is stored, flushPending is the path that releases the radio.
            if (held && link == null) radioArbiter.release(deviceId, "notifications")
            throw e
        } catch (e: Exception) {
            // Open failures use the growing backoff, not the fixed radio retry delay.
            radioArbiter.release(deviceId, "notifications")
            opening = false
            scheduleReconnect(null)
            return
        } finally {
            // Also runs on the early returns above, so opening is not left true.
            opening = false
        }
        // Reached only after a successful open; the early returns and the failure path skip it.
        dispatchQueued()
    }

    suspend fun flushPending(force: Boolean, timeout: Duration?) {
        val current = link
        // Cleared first so the timers and dispatchQueued see no link while teardown runs.
        link = null
        if (current != null) {
            // Taken before close, while the link still holds them.
            val unsent = current.queue.pendingList.toList()
            if (unsent.isNotEmpty()) {
                // notifications the watch never subscribed for go back to the head of the queue
                pending.addAll(0, unsent.map { Announce(it) })
            }
        }

        cancelJob(subscribeJob)
        subscribeJob = null
        cancelJob(linkWatchJob)
        linkWatchJob = null
        if (current != null) {
            try {
                current.close()
            } catch (ignored: Throwable) {
                // the link may already be gone
            }
        }
        radioArbiter.release(deviceId, "notifications")
        // With force, a non-null timeout is waited exactly, and null falls back to backoff.
        if (force && !stopped) {
            scheduleReconnect(timeout)
            return
        }
        // onIdle fires only when nothing is open, opening or scheduled.
        if (!stopped && link == null && !opening && reconnectJob == null) {
            onIdle?.invoke()
        }
    }

    fun scheduleReconnect(retryAfter: Duration?) {
        if (stopped) return
        reconnectJob?.cancel()
        val wait: Duration
        // An explicit wait bypasses backoff and leaves backoffMillis unchanged.
        if (retryAfter != null) {
            wait = retryAfter
        } else {
            // exponential backoff, capped at maxReconnectDelay
            if (backoffMillis == Duration.ZERO) {
                wait = defaultReconnectDelay
            } else {
                val doubled = backoffMillis * 2
                wait = if (doubled > maxReconnectDelay) maxReconnectDelay else doubled
            }
            backoffMillis = wait
        }
        reconnectJob = scope.launch {
            delay(wait)
            // Cleared before tryStart so that enqueue and flushPending no longer see a reconnect
            // as pending.
            reconnectJob = null
            tryStart()
        }
    }

    fun scheduleRetry() {
        // Shares reconnectJob with scheduleReconnect, so each replaces the other; stopped is not
        // checked here, but tryStart checks it.
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(radioRetryDelay)
            reconnectJob = null
            tryStart()
        }
    }

}
