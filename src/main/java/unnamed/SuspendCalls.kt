package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector.emit called with the caller's own continuation, as the hand-written continuation
 * bodies call it: returns COROUTINE_SUSPENDED, or Unit once the value was taken; a suspended emit
 * resumes [continuation] when it completes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
