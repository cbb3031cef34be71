package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Imports the files a watch handed a notification link (kind 16, EventSender.sendAll, the only
 * kind the tree builds) on the sync coordinator's scope. A failed import is logged.
 * It is a launch block as Kotlin code hands it to the launch bag: (scope, continuation) -> result.
 */
class DeviceTask(
    @JvmField val client: GarminSyncCoordinator,
    @JvmField val account: AccountItem,
    @JvmField val events: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    suspend fun run() {
        try {
            client.importFiles(account, events.filterIsInstance<ActivityFile>())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.e("[GARMIN-SYNC] import failed: ", error)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
