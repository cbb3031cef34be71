/*
 * Hands each value, paired with _scheme_bag through op1, to _children.a, then suspends through the
 * continuation so the next emit waits on redispatch. If the continuation is not a vg0 the block
 * returns Unit and emit finishes without suspending; otherwise the continuation is scheduled on
 * its own dispatcher and resumed from there.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class IndexedCollector(
    val _children: gs,
    val _scheme_bag: Int
) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        _children.a(op1(_scheme_bag, it))
        // Gives other coroutines a chance to run before the next value
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val context = continuation.context
            oh0.q(context)
            val dispatched = vk0.M(continuation) as? vg0
            // Returning Unit here means no suspension happens at all for this value.
            if (dispatched == null) {
                Unit
            } else {
                val dispatcher = dispatched.k
                // Whichever way n31.I decides, m and j are set the same way before G is called,
                // and only the context passed to G differs.
                if (n31.I(dispatcher, context)) {
                    dispatched.m = Unit
                    dispatched.j = 1
                    dispatcher.G(context, dispatched)
                } else {
                    val yieldContext = context + dr4(dr4.i)
                    dispatched.m = Unit
                    dispatched.j = 1
                    dispatcher.G(yieldContext, dispatched)
                }
                COROUTINE_SUSPENDED
            }
        }
    }
}
