package unnamed

/** What a connected device offers beyond pairing: sync, find-my-device, live heart rate and steps. */
enum class DeviceFeature {
    SYNC,
    FIND,
    LIVE_HEART_RATE,
    LIVE_STEPS,
}
