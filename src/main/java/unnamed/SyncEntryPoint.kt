package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withTimeoutOrNull

/** What the background sync worker takes from the app's component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyncEntryPoint {
    fun autoSyncScheduler(): AutoSyncScheduler
    fun bleDeviceRepository(): BleDeviceRepository
    fun taskRunner(): InputInterceptor
}

/**
 * One background sync of [deviceId] through the sync executor. A [TimeoutContext] in the caller's
 * context bounds it; null when the device is gone, no sync takes it, or the budget ran out.
 */
suspend fun SyncEntryPoint.syncDevice(deviceId: String): ResultBase? {
    val device = bleDeviceRepository().devices().firstOrNull { it.id == deviceId } ?: return null
    val runner = taskRunner()
    if (!runner.accepts(device)) return null
    val deadline = coroutineContext[TimeoutContext]
    val run: suspend () -> ResultBase? = { runner.handle(device, Session.BACKGROUND) { } as ResultBase? }
    if (deadline == null) return run()
    val left = deadline.deadlineMillis - deadline.clock()
    return if (left <= 0) null else withTimeoutOrNull(left) { run() }
}

/** Elapsed time since boot in milliseconds, the clock sync deadlines are set on. */
object TimeoutClock {
    operator fun invoke(): Long = android.os.SystemClock.elapsedRealtime()
}

/** A deadline for the work under it, at [deadlineMillis] on [clock]. */
class TimeoutContext(val deadlineMillis: Long, val clock: TimeoutClock) : AbstractCoroutineContextElement(TimeoutContext) {
    companion object Key : CoroutineContext.Key<TimeoutContext>
}
