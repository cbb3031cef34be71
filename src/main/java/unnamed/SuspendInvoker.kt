/*
 * Calls the stored suspend function chosen by the arity code and emits its result to the
 * collector. Code 0 passes the value as a single argument, and every other code unpacks it as an
 * array.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendInvoker(private val arity: Byte, private val target: Any) {

    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(
            when (arity.toInt()) {
                0 -> (target as suspend (Any?) -> Any?).invoke(value)
                // Codes 1, 2 and 3 spread 3, 4 and 5 array elements; any other code passes the
                // first two to a CoroutineCollector.
                1 -> {
                    val os = value as Array<Any?>
                    (target as suspend (Any?, Any?, Any?) -> Any?).invoke(os[0], os[1], os[2])
                }
                2 -> {
                    val os = value as Array<Any?>
                    (target as SuspendFunction4).invoke(os[0], os[1], os[2], os[3])
                }
                3 -> {
                    val os = value as Array<Any?>
                    (target as SuspendFunction5).invoke(os[0], os[1], os[2], os[3], os[4])
                }
                else -> {
                    val os = value as Array<Any?>
                    (target as CoroutineCollector).invoke(os[0], os[1])
                }
            }
        )
    }
}
