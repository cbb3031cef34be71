package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * DependencyProvider's kind 9: the body profile the user edits (stored in BodyProfilePrefs, whose
 * flow the screen shows) beside the notification-access state the same screen offers to open. It
 * is the settings page's view model as well (HealthSettingsViewModel: the same two dependencies).
 */
class BodyProfileViewModel(
    @JvmField val store: BodyProfilePrefs,
    private val notificationHelper: ServiceController,
) : HealthSettingsViewModel(store, notificationHelper) {
    /** The stored profile; a save republishes it normalized. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val bodyProfile: StateFlow<BodyMetrics> = store.bodyProfileFlow as StateFlow<BodyMetrics>

    /** Stores the edited profile (BodyProfilePrefs normalizes it before it is published). */
    fun saveBodyProfile(metrics: BodyMetrics) {
        store.saveBodyProfile(metrics)
    }

    /** Whether the app's notification listener is allowed now. */
    val isNotificationAccessGranted: Boolean
        get() = notificationHelper.isAccessGranted
}
