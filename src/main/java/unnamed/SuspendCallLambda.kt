/*
 * A suspending block that calls awaitAndReset on the signal; either kind value leads to the same
 * call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(private val signal: SignalingDensity, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0.toByte()) {
            signal.awaitAndReset()
        } else {
            signal.awaitAndReset()
        }
    }
}
