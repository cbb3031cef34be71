package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * DependencyProvider kind 0: the body profile's preferences and store, its own DeviceSync, the
 * OpenLink grants and the profile holder (binding 16, read as profileSync). The connected apps
 * page shows the grants' records and changes them here.
 */
class ProfileViewModel(
    @JvmField val prefs: BodyProfilePrefs,
    @JvmField val profileStore: ProfileStore,
    @JvmField val deviceSync: DeviceSync,
    @JvmField val grantStore: GrantStore,
    @JvmField val profileSync: BodyProfilePrefsHolder,
) : ViewModel() {
    /** The OpenLink clients' grant records as the store publishes them. */
    val connectedApps: StateFlow<List<GrantRecord>> = grantStore.entriesState.flow

    fun allow(record: GrantRecord) = grantStore.allow(record.id)

    fun block(record: GrantRecord) = grantStore.block(record.id)

    fun reset(record: GrantRecord) = grantStore.reset(record.id)
}
