package unnamed

/**
 * One cached BLE reading: [key] names it ("<prefix><user>_<reading>", HandlerSwitch) and [data]
 * holds the raw value ("raw1;<millis>;<offset>;<payload>;"). HealthSyncRepository caches it under
 * "measurement.<key>" and hands it back to BleRecordMapper.toRecords.
 */
class MeasurementKey(
    @JvmField val key: String,
    @JvmField val data: String,
) {
    /** The reading's name, as the Health Connect sync reads it. */
    val name: String
        get() = key

    /** The raw value, as the Health Connect sync reads it. */
    val value: String
        get() = data
}

/** HealthSyncRepository's name for a cached reading. */
typealias MeasurementValue = MeasurementKey
