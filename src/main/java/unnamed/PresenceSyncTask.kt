package unnamed

import android.util.Log
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The presence sync PhoneActivityTracker launches on an unlock (SystemEventReceiver's USER_PRESENT
 * branch, kind 21, the only kind the code makes; [completion] is the launcher's and unused): each
 * active Wear OS watch in [accounts] is looked up among the bonded devices and told, in a session
 * of the link manager, that the phone was in use at [now] (PHONE_ACTIVE). One watch failing
 * (Bluetooth off, not bonded, refused) is logged and the others are still told.
 */
class PresenceSyncTask(
    @JvmField val accounts: List<*>,
    @JvmField val tracker: PhoneActivityTracker,
    @JvmField val now: Instant,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = tracker.linkManager
        for (item in accounts) {
            val account = item as AccountItem
            try {
                // The bonded-device lookup asks the Bluetooth adapter: off the caller's thread.
                val device = withContext(tracker.dispatchers.io) {
                    manager.findBondedDevice(account.address, account.name)
                }
                val result = manager.runSession(
                    coroutineContext[Job], device, account.address, SESSION_WAIT_MILLIS, null, false,
                    PhoneActiveNotice(now),
                )
                // null: the session was not run.
                (result as CommandResult?)?.let { WatchLinkManager.toFailure(it) }?.let { failure ->
                    Log.w(TAG, "Presence not delivered to ${account.id}: ${failure.message}")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w(TAG, "Presence not delivered to ${account.id}: ${e.message}")
            }
        }
    }

    private companion object {
        const val TAG = "PhoneActivityTracker"

        /** How long the session waits for the watch's link lease, as the other one-shot command (RetryingCheckLambda). */
        const val SESSION_WAIT_MILLIS = 15000L
    }
}

/**
 * The session block of a presence sync: "PHONE_ACTIVE <state>", the state being the instant the
 * phone was in use, in epoch milliseconds like every other time of the line protocol
 * (WO_SINCE, SINCE). The code names no reply to this command: the watch's first reply line
 * settles it (an ERROR line is already a RemoteError in WatchCommandSession.exchange).
 */
class PhoneActiveNotice(private val now: Instant) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        val session = value as WatchCommandSession
        return session.sendCommand(
            PhoneActive(now.toEpochMilli().toString()),
            { line -> DayOkValue(line) },
        )
    }
}
