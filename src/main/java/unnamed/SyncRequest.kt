package unnamed

import java.time.Instant

/**
 * The device a Health Connect sync runs for: the registry's device record. HealthSyncRepository
 * takes one per device (syncAll falls back to BleDeviceRepository.getDevices()) and hands it to
 * BleRecordMapper.toRecords, which takes an AccountItem.
 */
typealias SyncRequest = AccountItem

/** The integration serving the device; its key picks the record mapper. */
val AccountItem.vendor: DeviceVariant?
    get() = variant

/** The integration's code ("BLE_STANDARD", "GARMIN", ...), the key mappers are registered under. */
val DeviceVariant.key: String
    get() = code

/** Records a finished sync of the device (the sync path's name for setLastSeen). */
fun BleDeviceRepository.markSynced(deviceId: String, at: Instant) = setLastSeen(deviceId, at)
