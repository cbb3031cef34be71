package unnamed

import kotlinx.coroutines.channels.BufferOverflow

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.Flow

import java.time.Instant
import java.util.Locale
import java.util.concurrent.CancellationException

class DeviceSyncRepository(
    val devices: BleDeviceRepository,
    val settings: DeviceStateStore,
    val remote: ChangeWriter,
    val fullSync: GarminPruner,
    val connectionState: SensorRegistry,
    val deviceStore: GarminCompanionManager
) : DeviceSupplier {
    override val id: String = DeviceVariant.GARMIN.code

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
        settings.settings.remove(deviceFeatures.id)
        if (address != null) {
            val remove = settings.prefs.edit()
            // Locale.ROOT gives one key per address, whatever its case and the default locale.
            remove.remove("garmin_high_mtu_" + address.uppercase(Locale.ROOT))
            remove.apply()
        }
        val counter = settings.revisions
        // This retries until compareAndSet accepts the value just read plus one.
        while (true) {
            val current = counter.value
            if (counter.compareAndSet(current, (current as Number).toInt() + 1)) break
        }
        try {
            // Drops the watch's companion association and its presence observation.
            remote.bonder.bondStore.untrack(address)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // a failed disconnect does not stop the removal
        }
        // The pairing and counter changes above stay in place even when this returns without a
        // sync.
        if ((devices.devices as List<Device>).any { handles(it) }) return
        try {
            // With no Garmin watch left, the pruner clears what the sync kept past its retention.
            fullSync.prune(Instant.now())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // failures here are ignored
        }
    }

    override fun handles(deviceFeatures: Device) = Utils.isUnlimited(deviceFeatures)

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
    fun isSoleHandler(deviceFeatures: Device) = Utils.isUnlimited(deviceFeatures)
        && (devices.devices as List<Device>).none { !ot1.p(it.id, deviceFeatures.id) && Utils.isUnlimited(it) }
}
