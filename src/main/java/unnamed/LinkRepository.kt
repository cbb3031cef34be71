package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * The watch links of the Wear OS integration (ServiceProvider case 64): it reaches the watches
 * through the link manager's sessions. Its live stream is the watch's heart rate (HR_LIVE).
 */
class LinkRepository(@JvmField val manager: WatchLinkManager) {

    /**
     * Opens a session with the bonded watch of [address] (or named [name]) and asks it for live
     * heart rate; each sample's beats per minute goes to [sink] (ValueMapper kind 7 makes the
     * live sample of a number). The stream runs until [stopObserving] closes the session; when
     * the link ends otherwise, [sink] is closed with the failure.
     */
    fun startObserving(address: String?, name: String?, sink: ProducerScope<Any?>): LiveObservation {
        val observation = LiveObservation()
        observation.job = sink.launch(AppDispatchers.io) {
            val failure = try {
                val device = manager.findBondedDevice(address, name)
                // No time limit: the lease is held as long as the stream runs.
                val result = manager.runSession(
                    coroutineContext[Job], device, address, Long.MAX_VALUE, null, false,
                    LiveStream(observation, sink),
                )
                // null: the session was not run (a missing capability).
                (result as CommandResult?)?.let { WatchLinkManager.toFailure(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e
            }
            if (!observation.stopped) sink.close(failure)
        }
        return observation
    }

    /** Ends the stream of [observation]: closing its session ends the blocking read of the link. */
    fun stopObserving(observation: LiveObservation) {
        observation.stop()
    }
}

/** One live stream: its coroutine and, once opened, its session. */
class LiveObservation {
    @JvmField var job: Job? = null
    @Volatile @JvmField var stopped = false
    private var session: WatchCommandSession? = null

    /** Records the opened session; false (and the session is closed) when the stream was stopped. */
    @Synchronized
    fun attach(opened: WatchCommandSession): Boolean {
        if (stopped) {
            opened.close()
            return false
        }
        session = opened
        return true
    }

    @Synchronized
    fun stop() {
        stopped = true
        session?.close()
        job?.cancel()
    }
}

/** The session block of a live stream: HR_LIVE, each sample's bpm handed to [sink]. */
class LiveStream(private val observation: LiveObservation, private val sink: ProducerScope<Any?>) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        val session = value as WatchCommandSession
        if (!observation.attach(session)) return ConnectionLost.INSTANCE
        return session.sendCommand(
            LiveHeartRate.INSTANCE,
            ReplyReader(1, ValueCallback { sample -> sink.trySend((sample as WearOsHeartRateSample).beatsPerMinute) }),
        )
    }
}
