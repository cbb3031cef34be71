package unnamed

/**
 * A failure the scale settings screen reports: an action of SyncViewModel (the permission and
 * profile checks, deleting the last weigh-in) that threw.
 */
data class ScreenError(@JvmField val cause: Throwable)
