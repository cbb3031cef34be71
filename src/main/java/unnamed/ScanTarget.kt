package unnamed

/** The scale the add flow found: its advertised name (may be absent) and its Bluetooth address. */
data class ScanTarget(@JvmField val name: String?, @JvmField val address: String)
