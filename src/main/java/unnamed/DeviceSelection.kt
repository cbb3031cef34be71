package unnamed

/** The device a screen or flow is about, by its id (LookupFlowMapper picks it out of a list or map). */
interface DeviceSelection {
    val deviceId: String
}
