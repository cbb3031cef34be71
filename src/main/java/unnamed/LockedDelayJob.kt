/*
 * Coroutine body that passes delayMillis to pz2.t, then calls f on source.mutex, clears
 * source.pending and runs block. state walks through 0 (before pz2.t), 1 (after it), 2 (after f)
 * and 3 (block suspended). Each suspension returns COROUTINE_SUSPENDED and resumes from the stored
 * fields. Once f has completed, b(null) is called on that same object both when block finishes and
 * when it throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class LockedDelayJob(
    val delayMillis: Long,
    val source: MutexHolder,
    val block: PendingAction,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var mutex: id2? = null
    var holder: MutexHolder? = null
    var action: PendingAction? = null
    var state = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LockedDelayJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LockedDelayJob(delayMillis, source, block, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val lock: id2
        if (state == 3) {
            lock = mutex!!
            try {
                result.getOrThrow()
            } catch (throwable: Throwable) {
                // A failure delivered when block resumes still reaches b(null) before being
                // rethrown.
                lock.b(null)
                throw throwable
            }
        } else {
            val target: MutexHolder
            val next: PendingAction
            when (state) {
                0, 1 -> {
                    result.getOrThrow()
                    // State 1 re-enters here after pz2.t resumes, and this check keeps the call
                    // from being repeated.
                    if (state == 0) {
                        state = 1
                        if (pz2.t(delayMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    target = source
                    val impl = target.mutex as kd2
                    lock = impl
                    mutex = lock
                    holder = target
                    next = block
                    action = next
                    state = 2
                    if (impl.f(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                2 -> {
                    next = action!!
                    target = holder!!
                    lock = mutex!!
                    result.getOrThrow()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val outcome: Any?
            try {
                // holder and action are nulled before block runs, so the suspended frame keeps
                // only mutex, which the state 3 path still needs for b(null).
                target.pending = null
                mutex = lock
                holder = null
                action = null
                state = 3
                outcome = next.run(this)
            } catch (throwable: Throwable) {
                lock.b(null)
                throw throwable
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        lock.b(null)
        return Unit
    }
}
