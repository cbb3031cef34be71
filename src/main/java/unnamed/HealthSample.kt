package unnamed

/**
 * One live reading from a device (a BLE heart-rate sensor, the Garmin realtime state, the Wear OS
 * watch's HR_LIVE stream): its kind, when it was taken (epoch milliseconds) and its value.
 */
data class HealthSample(
    val type: SampleType,
    val timeMillis: Long,
    val value: Double,
)
