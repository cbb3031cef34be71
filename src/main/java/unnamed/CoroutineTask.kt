package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A coroutine body handed to launch/withContext; [kind] selects what it runs with [first] and
 * [second]. Kind 7 (WatchLinkManager.executeRequest): [first] is a suspending task taking a Job,
 * [second] the caller's Job, which the task receives whatever dispatcher it runs on.
 * Kinds the tree constructs that have no body here yet:
 *  21: GarminCompanionManager's link opener, moved to its own class (LinkOpenTask, a LinkFactory
 *      the relay calls open(LinkConfig) on); it comes in with GarminCompanionManager.
 *   6: FlowProducer's produce block (a library copy of WorkManager's constraint controller flow).
 *   8: HeartRateFetchLambda's second launch (TaskOwner, TaskSink); 18: TaggedFunction kind 21
 *      (Session, ErrorHolder): the code gives neither body.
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
