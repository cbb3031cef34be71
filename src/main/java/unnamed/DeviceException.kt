package unnamed

/** A device refused or could not do what was asked. */
class DeviceException @JvmOverloads constructor(message: String? = null) : Exception(message)
