package unnamed

/**
 * Kinds of files the watch offers for download (5009), by FIT data type and subtype, with the
 * label used in logs and stored file names. 128 is the FIT data type; the subtypes are FIT file
 * types.
 */
enum class PendingValueType(@JvmField val dataType: Int, @JvmField val subType: Int, @JvmField val label: String) {
    ACTIVITY(128, 4, "activity"),
    MONITOR(128, 32, "monitor"),
    METRICS(128, 44, "metrics"),
    SLEEP(128, 49, "sleep"),
}

object PendingValueTypeLookup {
    /** The kind with this data type and subtype, or null for files the app does not take. */
    @JvmStatic
    fun findByPair(dataType: Int, subType: Int): PendingValueType? =
        PendingValueType.entries.firstOrNull { it.dataType == dataType && it.subType == subType }
}
