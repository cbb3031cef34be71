package unnamed

import java.time.Instant

/**
 * The Wear OS watch app's status for one device as the last check found it (WatchPreferences'
 * link state holds one per device id): its run state, when it was found, the text to show with it
 * (null keeps the screen's previous text) and whether the link is active.
 */
data class StatusEntry(
    @JvmField val runState: AppRunState,
    @JvmField val updatedAt: Instant?,
    @JvmField val statusText: String?,
    @JvmField val active: Boolean,
)
