/*
 * Three coroutine bodies share one class; kind5 picks the body and create preserves it. Each body
 * is a label-driven state machine that returns COROUTINE_SUSPENDED and resumes where it stopped.
 * Kind 0 awaits hu1.D, then sends to sink an fx2 and then a gx2 wrapping it. Kind 1 runs a cv3
 * step for caseId.x when it is present, then calls vt3.a with second. Any other kind sends ex2 for
 * the press held in a MutableState, clears it, and sends and stores a new fx2. caseId holds the
 * qt3 for kind 1 but only carries values across suspensions for the others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// kind5 selects the body: 0, 1, or any other value for the last one.
public class RetryFlowJob private constructor(
    val kind5: Byte,
    var caseId: Any?,
    val timeout: Long,
    val first: Any?,
    val second: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * label counts the suspension points passed in the chosen body; a value its when does not
     * handle means it was resumed without being started.
     */
    var label = 0

    constructor(caseId: qt3?, timeout: Long, first: vt3?, second: pt3?, completion: Continuation<Any?>?) :
        this(1, caseId, timeout, first, second, completion)

    /**
     * Used for kind 0 and the other kinds; caseId starts null because those bodies use it only to
     * carry a value across a suspension.
     */
    constructor(first: Any?, timeout: Long, second: vb2?, completion: Continuation<Any?>?, kind5: Byte) :
        this(kind5, null, timeout, first, second, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RetryFlowJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind5.toInt()) {
            0 -> RetryFlowJob(first, timeout, second as vb2?, completion as Continuation<Any?>, 0)
            1 -> RetryFlowJob(caseId as qt3?, timeout, first as vt3?, second as pt3?, completion as Continuation<Any?>)
            else -> RetryFlowJob(first, timeout, second as vb2?, completion as Continuation<Any?>, 2)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind5.toInt()) {
            0 -> {
                val sink = second as vb2?
                val release: gx2
                when (label) {
                    0, 1 -> {
                        result.getOrThrow()
                        if (label == 0) {
                            label = 1
                            if ((first as hu1).D(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        val press = fx2(timeout)
                        release = gx2(press)
                        // release is kept in caseId so that a resume at label 2 can still send it
                        // after the press; sink must be non-null in this kind.
                        caseId = release
                        label = 2
                        if (sink!!.a(press, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    2 -> {
                        release = caseId as gx2
                        result.getOrThrow()
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // caseId is cleared before the last send, because no later resume needs the value.
                caseId = null
                label = 3
                if (sink!!.a(release, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pending = (caseId as qt3).x
                        // When x is null, the cv3 step is skipped and the call to vt3.a follows
                        // right away.
                        if (pending != null) {
                            label = 1
                            // cv3 gets this as its completion and is stepped directly, so when it
                            // suspends, this body suspends too.
                            if (cv3(pending.n, this, 0).invokeSuspend(Result.success(Unit)) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 2
                if ((first as vt3).a(second as pt3?, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val sink = second as vb2?
                val holder = first as MutableState<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Example: holder holds press A and sink is non-null. The body sends
                        // ex2(A), sets holder to null, builds press B from timeout, sends B and
                        // only then stores B. With a null sink both sends are skipped, but holder
                        // still ends at B.
                        val value = holder.value as fx2?
                        if (value != null) {
                            val cancel = ex2(value)
                            if (sink != null) {
                                caseId = holder
                                label = 1
                                if (sink.a(cancel, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            holder.value = null
                        }
                    }
                    1 -> {
                        val saved = caseId as MutableState<Any?>
                        result.getOrThrow()
                        saved.value = null
                    }
                    2 -> {
                        val saved = caseId as fx2
                        result.getOrThrow()
                        // The new press is stored only after sink has taken it, so holder is null
                        // while that send is pending.
                        holder.value = saved
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val press = fx2(timeout)
                if (sink != null) {
                    caseId = press
                    label = 2
                    if (sink.a(press, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                holder.value = press
                return Unit
            }
        }
    }
}
