package unnamed

import kotlinx.coroutines.launch

/**
 * The app-start task "pending measurements" (ServiceProvider case 1, kind 18): writes to Health
 * Connect what every known device still holds in its measurement cache, in the app scope, so the
 * start does not wait for it.
 */
class PendingMeasurementsJob(
    private val scope: AppScope,
    private val repository: HealthSyncRepository,
    @Suppress("unused") private val kind: Byte,
) : Function0<Any?> {
    override fun invoke(): Any {
        scope.launch { repository.syncAll(null) }
        return Unit
    }
}
