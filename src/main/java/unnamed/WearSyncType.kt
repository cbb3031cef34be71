package unnamed

import java.util.UUID

/** The kind of a standard BLE sensor a device is paired as (DeviceBleType's kinds). */
typealias DeviceBondMode = DeviceBleType

/**
 * The standard BLE measurement sensors (Bluetooth SIG services) the app pairs and syncs: the
 * service, its measurement characteristic, and the kind a paired device of the type gets
 * (null: the type is not paired on its own, a weight scale). [key] begins the client record id
 * of each reading stored for the type ("<key><sequence>_<time>"); it is the type's name, so ids
 * of different types never share a prefix.
 */
enum class WearSyncType(
    @JvmField val serviceUuid: UUID,
    @JvmField val characteristicUuid: UUID,
    @JvmField val bondMode: DeviceBondMode?,
) {
    GLUCOSE(BleUuids.GLUCOSE_SERVICE, BleUuids.GLUCOSE_MEASUREMENT, BleUuids.GLUCOSE_METER_TYPE),
    WEIGHT(BleUuids.WEIGHT_SERVICE, BleUuids.WEIGHT_MEASUREMENT, null),
    BLOOD_PRESSURE(BleUuids.BLOOD_PRESSURE_SERVICE, BleUuids.BLOOD_PRESSURE_MEASUREMENT, BleUuids.BLOOD_PRESSURE_MONITOR_TYPE);

    /** The client record id prefix of the type's readings (also read as [prefix]). */
    @JvmField val key: String = "${name.lowercase()}_"

    @JvmField val prefix: String = key

    companion object {
        /** The type a paired device was set up as (its kind), or null for other devices. */
        @JvmStatic
        fun forRequest(device: Device): WearSyncType? =
            entries.firstOrNull { it.bondMode != null && it.bondMode == device.kind }
    }
}
