/*
 * Pairs, observes and removes devices of the BLE_STANDARD integration type. pair picks a bond mode
 * from the advertised service UUIDs, bonds and connects the non-heart-rate kinds through
 * bondManager, then records the device through recordFactory and starts its first sync. observe
 * hands out one shared flow per device id, cached in the deviceStates map of sessionRegistry under
 * a lock on that map. removeDevice drops that cache entry, the device's state, its stored pairing
 * data and, for sync types, the bond.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class BlePairingStrategy(
    private val recordFactory: BleDeviceRepository,
    private val pairingStore: MeasurementStore,
    private val sessionRegistry: BatteryLevelRepository,
    private val bondManager: BluetoothBonder,
    private val eventSink: GlucoseSyncManager,
) : DeviceSupplier {
    /**
     * Exposes the registry's device state flow as it is.
     */
    val flow: Flow<*> = sessionRegistry.deviceStatesFlow
    val self: BlePairingStrategy = this

    /**
     * Holds the heart rate service first, then each sync type's service UUID, all as strings; the
     * LinkedHashSet keeps that order and drops repeats.
     */
    val SUPPORTED_UUIDS: LinkedHashSet<String> = (
        listOf(BleUuids.HEART_RATE_SERVICE) +
            WearSyncType.entries.map { it.serviceUuid }
        ).mapTo(LinkedHashSet()) { it.toString() }

    override val id: String get() = "BLE_STANDARD"

    companion object {
        val SUPPORTED_TYPES = listOf(WearSyncType.GLUCOSE, WearSyncType.BLOOD_PRESSURE, WearSyncType.WEIGHT)

        /**
         * Only the first matching type in SUPPORTED_TYPES counts, so an entry advertising both the
         * glucose and weight services gets the glucose mode. If that type's bondMode is null, the
         * heart-rate check still runs, and a null result means the entry cannot be paired here.
         */
        fun findBondMode(k: DeviceEntry): DeviceBondMode? {
            val serviceUuids = k.serviceUuids
            val matchedType = SUPPORTED_TYPES.firstOrNull { type ->
                serviceUuids.contains(type.serviceUuid.toString())
            }
            if (matchedType?.bondMode != null) return matchedType.bondMode

            if (serviceUuids.contains(BleUuids.HEART_RATE_SERVICE.toString())) {
                return DeviceBondMode.HEART_RATE
            }

            return null
        }
    }

    /**
     * Holding the lock across getOrPut means concurrent callers for one id get the same flow. Each
     * failure other than cancellation is retried after the handler's 10-second delay, and the
     * upstream stops 5 seconds after the last subscriber leaves.
     */
    override fun observe(k: Device): Flow<*> {
        val registry = sessionRegistry
        // One shared session flow per device, kept while subscribed
        return synchronized(registry.deviceStates) {
            registry.deviceStates.getOrPut(k.id) {
                flow<Any?> { registry.disconnectDevice(this, k) }
                    .retryWhen { cause, attempt -> ErrorBackoffHandler(registry)(this, cause, attempt) }
                    .shareIn(registry.scope, SharingStarted.WhileSubscribed(5000L))
            }
        }
    }

    override fun handles(k: Device): Boolean =
        k.integrationType == BleUuids.BLE_STANDARD_TYPE

    /**
     * Live heart rate is offered only when the bond mode is HEART_RATE and the device records
     * heart rate data; any other device gets an empty set.
     */
    override fun supportedFeatures(k: Device): Set<DeviceFeature> {
        if (k.integrationType != BleUuids.BLE_STANDARD_TYPE) return emptySet()
        val mode = k.bondMode
        return if (
            mode == DeviceBondMode.HEART_RATE &&
            k.dataTypes.contains(DataType.HEART_RATE)
        ) {
            setOf(DeviceFeature.LIVE_HEART_RATE)
        } else emptySet()
    }

    override suspend fun removeDevice(
        k: Device,
        l: Boolean,
    ) {
        val registry = sessionRegistry
        val id = k.id
        // Dropping the entry makes the next observe call build a fresh flow.
        synchronized(registry.deviceStates) {
            registry.deviceStates.remove(id)
        }
        // Also drops the id from the map held in mutableDeviceStates; the lock above guards only
        // the flow cache.
        registry.mutableDeviceStates.update { it - id }
        pairingStore.remove(k.id)
        // Bond cleanup runs only for devices that WearSyncType.forRequest maps to a sync type, and
        // untracking comes before the bond is removed.
        if (WearSyncType.forRequest(k) != null) {
            // Best effort; failures other than cancellation are ignored
            try {
                bondManager.bondStore.untrack(k.address)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
            }
            try {
                bondManager.removeBond(k.address)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Returns the new device id on success. It returns UNREACHABLE when no bond mode matches or
     * the bond state has ordinal 3, BOND_REFUSED for ordinal 2, and NOT_ASSOCIATED when the
     * connect fails. Heart-rate devices skip bonding and connecting entirely.
     */
    suspend fun pair(
        k: DeviceEntry,
        l: String,
    ): PairResult {
        val bondMode = findBondMode(k)
            ?: return PairResult.Failed(PairFailure.UNREACHABLE)

        if (bondMode == DeviceBondMode.HEART_RATE) {
            val device = createDevice(k, l, bondMode)
            return PairResult.Success(device.id)
        }

        val bondState = bondManager.bondDevice(k.address)
        // The first two bond states go on to connect
        when (bondState.ordinal) {
            0, 1 -> {}

            2 -> return PairResult.Failed(PairFailure.BOND_REFUSED)

            3 -> return PairResult.Failed(PairFailure.UNREACHABLE)

            else -> throw NoWhenBranchMatchedException()
        }

        val connected = bondManager.bondStore.connect(k.address, ConnectionType.BLE)

        if (connected) {
            val createdDevice =
                createDevice(k, l, bondMode)

            // Its first sync starts only after a successful connect.
            eventSink.startSync(createdDevice)

            return PairResult.Success(createdDevice.id)
        }

        // When the connect fails and the bond state is BONDED, the bond is removed before failure
        // is reported; other bond states are left as they are.
        if (bondState == BondState.BONDED) {
            try {
                bondManager.removeBond(k.address)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
            }
        }

        return PairResult.Failed(PairFailure.NOT_ASSOCIATED)
    }

    /**
     * Passes l, the entry's address and name to the repository. Only heart-rate mode starts with a
     * data type set, HEART_RATE; every other mode starts empty.
     */
    fun createDevice(
        k: DeviceEntry,
        l: String,
        m: DeviceBondMode,
    ): SyncRequest =
        BleDeviceRepository.addDevice(
            recordFactory,
            l,
            k.address,
            k.name,
            if (m == DeviceBondMode.HEART_RATE) setOf(DataType.HEART_RATE) else emptySet(),
            m,
            BleUuids.BLE_STANDARD_TYPE,
        )

}
