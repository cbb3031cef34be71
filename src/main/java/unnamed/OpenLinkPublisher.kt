package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Start-up task "openlink publisher" (binding 78). Building it builds the OpenLink host and the
 * pieces behind it; start() keeps the profile clients read (code 4) current: when the body profile
 * changes in the app, its updated_at is stamped, as HostNotifier does when a client saves it.
 */
class OpenLinkPublisher(
    @JvmField val coordinator: RecordingSessionHost,
    @JvmField val registry: OpenLinkRegistry,
    @JvmField val settings: BodyProfilePrefs,
    @JvmField val trustStore: OpenLinkTrustStore,
    @JvmField val sessionHandler: OpenLinkSessionHandler,
    @JvmField val scope: AppScope,
) {
    private val started = AtomicBoolean(false)

    fun start() {
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            // The first value is the profile as stored at start; only later changes are stamped.
            settings.bodyProfileFlow.drop(1).collect {
                trustStore.state.edit().putLong("updated_at", System.currentTimeMillis()).apply()
            }
        }
    }
}
