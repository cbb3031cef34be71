package unnamed

/** The transport a device is associated and connected over (the sensors and the watch use BLE). */
enum class ConnectionType {
    BLE,
}
