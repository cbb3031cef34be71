package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A coroutine body handed to launch/withContext; [kind] selects what it runs with [first] and
 * [second]. Kind 7 (WatchLinkManager.executeRequest): [first] is a suspending task taking a Job,
 * [second] the caller's Job, which the task receives whatever dispatcher it runs on.
 */
class CoroutineTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    constructor(first: Any?, completion: Continuation<*>?, kind: Byte) : this(first, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind.toInt()) {
            7 -> {
                // The task is a Java-side suspend function object (job, continuation) -> result.
                val task = first as Function2<Any?, Continuation<Any?>, Any?>
                val job = second as Job?
                suspendCoroutineUninterceptedOrReturn { continuation -> task.invoke(job, continuation) }
            }
            else -> throw IllegalArgumentException("No coroutine body of kind $kind here")
        }
}
