package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The start and completion steps of DeviceSyncRepository.observe (a Garmin watch's live heart-rate
// and step streams). While a device is observed, the companion manager offers the live metrics
// for it (PendingSetupCheck kind 0 reads observedDevices), so the open session turns them on.

/** onStart (kind 1): the device is marked observed and the session's live metrics are turned on. */
class DeviceStartAction(
    private val repository: DeviceSyncRepository,
    private val device: Device,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    kind: Byte,
) : suspend (FlowCollector<Any?>) -> Unit {
    init {
        require(kind.toInt() == 1) { "no start step of kind $kind" }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val manager = repository.deviceStore
        manager.observedDevices.add(device.id)
        val session = manager.session ?: return
        for (metric in GarminCompanionManager.SUPPORTED_METRICS) session.reportState(metric as LiveFeature, true)
    }
}

/**
 * onCompletion: the device is no longer observed; unless live readings stay on for it in its
 * settings, the session's live metrics are turned off and the live snapshot is cleared.
 */
class DeviceFlowAction(
    private val repository: DeviceSyncRepository,
    private val device: Device,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        val manager = repository.deviceStore
        val id = device.id
        manager.observedDevices.remove(id)
        if (manager.bluetoothListener.isLiveReadingsEnabled(id) || manager.observedDevices.contains(id)) return
        manager.settingsFlow.realtimeState.value = GarminRealtimeState(null, 1023)
        val session = manager.session ?: return
        for (metric in GarminCompanionManager.SUPPORTED_METRICS) session.reportState(metric as LiveFeature, false)
    }
}
