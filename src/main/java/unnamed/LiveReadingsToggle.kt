package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies for the live-readings and music-controls toggles: variant 0 collects the owner's
 * toggle changes, 1 applies the live-readings toggle to the session's supported metrics, and 2
 * reconnects an open session link when the music-controls toggle changes.
 */
internal class LiveReadingsToggle private constructor(
    private val variant: Int,
    private val owner: GarminCompanionManager,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The parameter order selects the variant: (owner) is 0, (enabled, owner) is 1, and (owner,
     * enabled) is 2.
     */
    constructor(owner: GarminCompanionManager) : this(0, owner, false)

    constructor(enabled: Boolean, owner: GarminCompanionManager) : this(1, owner, enabled)

    constructor(owner: GarminCompanionManager, enabled: Boolean) : this(2, owner, enabled)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> owner.appLabelStore.changes.collect(AppVisibilityCollector(owner))
            1 -> {
                // Turning the toggle off also resets the realtime readings to their defaults.
                if (!enabled) owner.settingsFlow.realtimeState.value = GarminRealtimeState()
                owner.session?.let { session ->
                    for (metric in GarminCompanionManager.SUPPORTED_METRICS) {
                        session.reportState(metric as LiveFeature, enabled)
                    }
                }
            }
            else -> {
                // Nothing happens without a session, without a pending link, or when that link is
                // already closed.
                owner.session?.link?.let { link ->
                    if (!link.closed) {
                        // Reconnect, resuming monitoring only if it was on before the teardown.
                        val resumeMonitoring = owner.isConnected
                        owner.disconnect()
                        if (resumeMonitoring) owner.startMonitoring()
                    }
                }
            }
        }
    }
}
