package unnamed

import kotlinx.coroutines.channels.BufferOverflow

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.Flow

import java.util.Locale
import java.util.concurrent.CancellationException

class DeviceSyncRepository(
    val devices: DeviceRepository,
    val settings: DeviceSettings,
    val remote: DeviceConnector,
    val fullSync: SyncController,
    val connectionState: LiveDataSource,
    val deviceStore: DeviceStore
) : DeviceProvider {
    override val id: String = ProviderKind.GARMIN.id

    override fun supportedFeatures(deviceFeatures: Device) = dl.v0(
        arrayOf(
            DeviceFeature.SYNC,
            DeviceFeature.FIND,
            DeviceFeature.LIVE_HEART_RATE,
            DeviceFeature.LIVE_STEPS
        )
    )

    override suspend fun removeDevice(deviceFeatures: Device, forceSync: Boolean) {
        val address = deviceFeatures.address
        // The pairing is dropped by id even when the device has no address.
        settings.pairings.remove(deviceFeatures.id)
        if (address != null) {
            val remove = settings.preferences.edit()
            // Locale.ROOT gives one key per address, whatever its case and the default locale.
            remove.remove("garmin_high_mtu_" + address.uppercase(Locale.ROOT))
            remove.apply()
        }
        val counter = settings.changeCounter
        // This retries until counter.i accepts the value just read plus one.
        while (true) {
            val current = counter.value
            if (counter.i(current, (current as Number).toInt() + 1)) break
        }
        try {
            remote.disconnect(address)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // a failed disconnect does not stop the removal
        }
        // The pairing and counter changes above stay in place even when this returns without a
        // sync.
        if (devices.loadDevices().any { handles(it) }) return
        try {
            fullSync.update(forceSync)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // failures here are ignored
        }
    }

    override fun handles(deviceFeatures: Device) = hj0.isSupported(deviceFeatures)

    override fun observe(deviceFeatures: Device): Flow<Any?> {
        val readings = FlowOperator(connectionState.readings, deviceFeatures, 8.toByte())
        val first = bp4.x(readings, KeySelector(13.toByte()), bp4.q)
        val firstStage = bv0(ReadingFlow(first, 0.toByte()), 0.toByte())
        val second = bp4.x(readings, KeySelector(14.toByte()), bp4.q)
        val flows = arrayOf<Flow<Any?>>(firstStage, bv0(ReadingFlow(second, 1.toByte()), 0.toByte()))
        val merged = tu(el(flows, 0.toByte()), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND, 1.toByte())
        val started = mu0(DeviceStartAction(this, deviceFeatures, null, 1.toByte()), merged)
        return FlowOperator(started, DeviceFlowAction(this, deviceFeatures, null), 1.toByte())
    }

    // True only if no other device is handled by this provider as well
    override fun isSoleHandler(deviceFeatures: Device) = hj0.isSupported(deviceFeatures)
        && devices.loadDevices().none { !ot1.p(it.id, deviceFeatures.id) && hj0.isSupported(it) }
}
