package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the scale's worker and scan receiver take from the app component. The worker's
 * scaleListenerController() joins these once ScaleListenerController builds.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ScaleEntryPoint {
    fun syncStatusTracker(): SyncStatusTracker

    fun bodyCompositionSync(): BodyCompositionSync

    fun healthStore(): HealthStore

    fun profileFilter(): ProfileFilter

    fun scaleListenerController(): ScaleListenerController
}
