/*
 * Serves as a retryWhen predicate: cancellation ends the retries, and any other error waits ten
 * seconds and then asks for a retry.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class ErrorBackoffHandler(
    private val session: BatteryLevelRepository,
) {
    suspend operator fun invoke(
        flow: FlowCollector<*>,
        throwable: Throwable,
        failureCount: Long,
    ): Boolean {
        when (throwable) {
            is CancellationException -> return false
        }
        throwable::class.simpleName
        delay(10000L)
        return true
    }

}
