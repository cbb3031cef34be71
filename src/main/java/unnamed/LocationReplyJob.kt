/*
 * Runs one of two suspend jobs, chosen by the constructor that built it and recorded in kind. The
 * reply job sends the reply bytes for its attempt number. If there are update bytes, it then sends
 * a location update request, and it logs any failure other than cancellation instead of rethrowing
 * it. The lookup job runs a LookupTask through the owner's client again and again, calling
 * pz2.s(15000L) between rounds. In both jobs a CancellationException is always rethrown, so
 * cancelling the coroutine still stops the job.
 */
package unnamed

import java.util.concurrent.CancellationException

class LocationReplyJob : suspend (Any?) -> Unit {

    /**
     * 0 when built by the LocationReplier constructor, 1 when built by the LocationLookup
     * constructor; invoke dispatches on it.
     */
    private val kind: Byte
    private val owner: Any
    private val payload: Any?
    private val request: Any
    private val attempt: Int

    constructor(
        owner: LocationReplier,
        attempt: Int,
        request: LocationReplyData
    ) {
        kind = 0
        this.owner = owner
        this.attempt = attempt
        this.payload = null
        this.request = request
    }

    constructor(
        owner: LocationLookup,
        payload: String,
        request: String
    ) {
        kind = 1
        this.owner = owner
        this.attempt = 0
        this.payload = payload
        this.request = request
    }

    override suspend fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            // The receiver is ignored by the reply job; the lookup job needs it to be a cy2.
            0 -> runLocationReply()
            else -> runLocationLookup(receiver as cy2)
        }
    }

    private suspend fun runLocationReply() {
        val replier = owner as LocationReplier
        val data = request as LocationReplyData
        // Any non-cancellation throwable becomes the value of error rather than escaping the job.
        val error: Throwable? = try {
            replier.link.respond(attempt, data.reply as ByteArray)
            val update = data.update as ByteArray?
            if (update != null) {
                replier.link.request(update, "location update", nk0(qk0.S(5, sk0.SECONDS)))
            }
            null
        } catch (th: CancellationException) {
            throw th
        } catch (th2: Throwable) {
            th2
        }
        if (error != null) {
            LogTags.level
            StringBuilder("[GARMIN-PB] location reply #").append(attempt).append(" failed: ").append(error)
            LogTags.level
        }
    }

    private suspend fun runLocationLookup(scope: cy2) {
        val lookup = owner as LocationLookup
        while (true) {
            // A lookup failure keeps the loop going, a missing permission ends it
            val keepRunning = try {
                val client = lookup.client
                client.execute(
                    LookupTask(client, payload as String, request as String, ScopeCallback(scope, 21), null)
                ) as Boolean
            } catch (th: CancellationException) {
                throw th
            } catch (th: LookupException) {
                true
            } catch (th: SecurityException) {
                false
            }
            scope.l.a(null)
            // The loop stops only when execute returns false or a SecurityException is caught.
            if (!keepRunning) {
                return
            }
            pz2.s(15000L)
        }
    }
}
