/*
 * A suspending block that collects the given flow into a ForwardingCollector bound to the stored
 * ScopeContext, passing 1 when kind is zero and 3 otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CallSuspendLambda(
    private val flow: Flow<Any?>,
    private val scope: ScopeContext,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0.toByte()) {
            flow.collect(ForwardingCollector(this.scope, 1))
        } else {
            flow.collect(ForwardingCollector(this.scope, 3))
        }
    }
}
