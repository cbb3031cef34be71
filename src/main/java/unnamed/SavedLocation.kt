package unnamed

/** A point to put on the watch as a saved location: its name and WGS84 degrees. */
data class SavedLocation(
    @JvmField val name: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
