package unnamed

import androidx.lifecycle.ViewModel

/**
 * DependencyProvider kind 1. No screen in the tree shows it; DependencyProvider reads its
 * companion, nothing calls another member, so it holds what the graph hands it: its own
 * DeviceSync, the recording store, the OpenLink grants, the recording session host and the
 * OpenLink data consumer.
 */
class RecordingViewModel(
    @JvmField val deviceSync: DeviceSync,
    @JvmField val recordingStore: RecordingStore,
    @JvmField val grantStore: GrantStore,
    @JvmField val sessionHost: RecordingSessionHost,
    @JvmField val dataConsumer: OpenLinkConsumer,
) : ViewModel() {
    companion object
}
