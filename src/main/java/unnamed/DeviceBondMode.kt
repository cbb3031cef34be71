package unnamed

/** The kind of a standard BLE sensor a device is paired as (DeviceBleType's kinds). */
typealias DeviceBondMode = DeviceBleType
