package unnamed

import androidx.lifecycle.ViewModel

/**
 * DependencyProvider kind 0. No screen in the tree shows it and nothing calls a member of it, so
 * it holds what the graph hands it: the body profile's preferences and store, its own DeviceSync,
 * the OpenLink grants and the profile holder (binding 16, read as profileSync).
 */
class ProfileViewModel(
    @JvmField val prefs: BodyProfilePrefs,
    @JvmField val profileStore: ProfileStore,
    @JvmField val deviceSync: DeviceSync,
    @JvmField val grantStore: GrantStore,
    @JvmField val profileSync: BodyProfilePrefsHolder,
) : ViewModel()
