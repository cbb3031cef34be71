/*
 * Runs a coroutine body that calls await on waiter only when started is true and active is false,
 * then returns Unit. invoke builds a new instance with create, passing the given continuation as
 * completion, and runs that instance's invokeSuspend directly.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConditionalWaitCoroutine(
    private val started: Boolean,
    private val active: Boolean,
    private val waiter: Mutex,
    continuation: Continuation<*>?
) : SuspendCallContinuation2(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>) =
        (create(scope, continuation) as ConditionalWaitCoroutine).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ConditionalWaitCoroutine(started, active, waiter, completion)

    override suspend fun invokeSuspend(result: Any?): Any? {
        /* Waits on the handle only when started but not yet active. */
        if (started && !active) {
            waiter.await()
        }

        // Both branches return Unit, so callers cannot tell from the result whether a wait
        // happened.
        return Unit
    }
}
