package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * What ScaleNotificationCoroutine's case 1 loops on: it awaits [stateChannel] (when set) and,
 * while a [pendingJob] is set, waits one frame and cancels it.
 */
class FrameInvalidator {
    @JvmField @Volatile var stateChannel: Deferred<*>? = null
    @JvmField @Volatile var pendingJob: Job? = null
}
