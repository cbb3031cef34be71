package unnamed

import kotlinx.coroutines.Job

/**
 * The owner a session is run for: the job of the coroutine that asked (CoroutineTask kind 7 hands
 * a task its caller's job; WatchLinkManager.runSession keys the lease's reservation by it).
 */
typealias SessionScope = Job

/**
 * The session block of [RetryingCheckLambda] (kind 0): the opened session goes to [callback],
 * whose command result (a count on success) is the session's outcome.
 */
class RetryProbe(@JvmField val callback: ValueCallback, @JvmField val kind: Byte) : ValueCallback {
    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        0 -> callback.invoke(value as WatchCommandSession) as CommandResult?
        else -> throw IllegalArgumentException("No probe of kind $kind")
    }
}
