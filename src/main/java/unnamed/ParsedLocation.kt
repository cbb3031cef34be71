package unnamed

/** A location read from a shared link or text (CssColorParser): each part null when not given. */
data class ParsedLocation(
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val altitude: Double?,
    @JvmField val label: String?,
)
